/*
 * Fetches pages of the shared site with GET and checks substrings of their HTML: menus, language
 * links, image URLs with width parameters, news order and dates, article column classes and 404s.
 * The site starts once for the class. The tests only read, so their order does not matter. The
 * checks are plain substring matches, so any change to spacing, quoting or attribute order in a
 * template breaks them.
 */
package it.weltelix.baxar;

import static it.weltelix.baxar.TestSite.assertContains;
import static it.weltelix.baxar.TestSite.get;
import static it.weltelix.baxar.TestSite.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class PagesTest {
  @BeforeClass
  public static void start() throws Exception {
    TestSite.start();
  }

  @Test
  public void home() throws Exception {
    String html = page("/");
    assertContains(html, "<html lang=\"it\">",
        "delay-040\"><a href=\"/ita\" class=\"link-text a-level-1 active\">Home</a>",
        "delay-045\"><a href=\"/ita/azienda\" class=\"link-text a-level-1\">Azienda</a>",
        "delay-010\"><a href=\"/ita/collezioni/primavera\" class=\"link-text a-level-2\">",
        ">ita</a>", ">eng</a>", "<a href=\"/fra/accueil\" class=\"link-text a-level-2 \">fra</a>", ">deu</a>", ">esp</a>",
        "style=\"background-image:url(/media/slide-1.jpg?w=1655);\"",
        "tiles-grid-inner tiles-grid-inner-link\"><a href=\"/ita/la-nostra-storia\"",
        "tiles-grid-inner-video tiles-grid-inner-video-sm\"><a href=\"/ita/video/laboratorio\" class=\"tiles-grid-link bg-cover hover-cover lozad magnific-popup-ajax\"",
        "<img src=\"/media/primavera.jpg?w=1024\"", "<img src=\"/media/hero.jpg?w=1655\"",
        "class=\"archive archive-home\"", "<img src=\"/media/news-catalogo.jpg?w=640\"",
        "<span>20/</span><span>nov.</span><span>2026</span>",
        "<button type=\"submit\">Iscriviti alla newsletter</button>", "name=\"lang\" value=\"ita\"");
    // The news items must appear in this order. The other tests show the catalogue item dated 20
    // Nov 2026 and the showroom one dated 5 Oct 2026.
    assertTrue(html.indexOf("Il catalogo 2026") < html.indexOf("Nuovo showroom a Milano"));
    assertTrue(html.indexOf("Nuovo showroom a Milano") < html.indexOf("Baxar al Salone del Mobile"));
    // The item whose text holds Bozza is offline and must not be listed.
    assertFalse("offline news", html.contains("Bozza"));
  }

  @Test
  public void section() throws Exception {
    // Takes the HTML between the first pathbar nav and its closing tag. If the nav is missing,
    // indexing the split result throws.
    String pathbar = page("/ita/collezioni/primavera").split("<nav class=\"pathbar\">")[1].split("</nav>")[0];
    assertContains(pathbar, "<a href=\"/ita/collezioni\">Collezioni</a>", "<span>Primavera</span>");
    // The pathbar leaves out the site root and shows the current page as plain text, never as a
    // link to itself.
    assertFalse(pathbar.contains("Baxar") || pathbar.contains("/ita/collezioni/primavera"));
    String html = page("/ita/azienda");
    // Heads carry the colour as an inline style. Images list 576w and 1024w sources before the
    // 1655 one. Gallery items give 576, 1024 and 1920 sources and a 100 by 100 thumb, with &
    // escaped as &amp;.
    assertContains(html,
        "<h1 class=\"article-head typo-head2\" style=\"color:#8a1c1c;\">La storia</h1>",
        "<h2 class=\"article-head typo-head2\" style=\"color:#8a1c1c;\">Il laboratorio</h2>",
        "srcset=\"/media/storia.jpg?w=576 576w, /media/storia.jpg?w=1024 1024w, /media/storia.jpg?w=1655\"",
        "sizes=\"(max-width: 576px) 576px, (max-width: 1024px) 1024px, 100vw\"",
        "data-responsive=\"/media/galleria-1.jpg?w=576 576, /media/galleria-1.jpg?w=1024 1024, /media/galleria-1.jpg?w=1920 1920\"",
        "data-thumb=\"/media/galleria-2.jpg?w=100&amp;h=100\"", "<a href=\"/media/catalogo-2026-ita.pdf\">Catalogo 2026</a>");
  }

  /** A left image shares the row evenly; a large right one takes 60 and moves after the body. */
  @Test
  public void articleColumnClassesFollowTheFloatedImage() throws Exception {
    String html = page("/ita/azienda");
    // Each pair of columns adds up to 100: 50 and 50 for the left image, 60 and 40 for the large
    // right one. Both columns of a pair take w-md-100.
    assertContains(html, "<div class=\"article-col grid-col w-50 w-md-100\"><img src=\"/media/storia.jpg",
        "<div class=\"article-col grid-col w-50 w-md-100\"><div class=\"article-body article-padding-left\">",
        "<div class=\"article-col grid-col w-60 w-md-100 grid-flex-order-1 grid-flex-order-md-0\"><img src=\"/media/laboratorio.jpg",
        "<div class=\"article-col grid-col w-40 w-md-100\"><div class=\"article-body article-padding-right\">");
  }

  @Test
  public void list() throws Exception {
    assertContains(page("/ita/collezioni"), "<ul class=\"list\">",
        "<a href=\"/ita/collezioni/primavera\">Primavera</a>", "<a href=\"/ita/collezioni/autunno\">Autunno</a>");
  }

  @Test
  public void newsSectionAndItem() throws Exception {
    String section = page("/ita/notizie");
    assertContains(section, "class=\"archive archive-news\"", "/ita/notizie/catalogo-2026", "/ita/notizie/showroom-milano",
        "/ita/notizie/salone-del-mobile");
    String item = page("/ita/notizie/showroom-milano");
    assertContains(item, "<p class=\"date\"><span>05/</span><span>ott.</span><span>2026</span></p>",
        "<h1 class=\"article-head typo-head1\">Nuovo showroom a Milano</h1>", "<img src=\"/media/news-showroom.jpg?w=1655\"",
        "class=\"archive archive-news\"", "/ita/notizie/catalogo-2026", "/ita/notizie/salone-del-mobile");
    // The text after the first archive-news must not mention showroom, so the item's own archive
    // lists the other news but not itself.
    assertFalse(item.split("archive-news")[1].contains("showroom"));
  }

  @Test
  public void contacts() throws Exception {
    // The address keeps its line breaks, and each line ends in <br>.
    assertContains(page("/ita/contatti"), "<address class=\"address\">\nVia Roma 12<br>\n20121 Milano<br>");
  }

  @Test
  public void videoPopup() throws Exception {
    assertContains(page("/ita/video/laboratorio"), "<div class=\"mfp-with-anim\">",
        "<iframe src=\"https://video.example.com/embed/baxar-laboratorio\"");
  }

  @Test
  public void englishPages() throws Exception {
    // English pages use lang en, English path segments and a capitalised month abbreviation.
    assertContains(page("/eng/news"), "<html lang=\"en\">", "<a href=\"/eng/news/catalogue-2026\">",
        "<span>20/</span><span>Nov.</span><span>2026</span>", "<h3>The 2026 catalogue</h3>",
        "<button type=\"submit\">Subscribe to the newsletter</button>", "name=\"lang\" value=\"eng\"");
  }

  /** viewNews serves sections only; unknown and pre-fix French URLs serve nothing. */
  @Test
  public void refusedPages() throws Exception {
    assertEquals(404, get("/ita/notizie/salone-del-mobile/archivio").statusCode());
    assertEquals(404, get("/ita/nowhere").statusCode());
    // The fre prefix gives 404, while fra serves the page with lang fr; its body here still holds
    // the Italian heading La storia.
    assertEquals(404, get("/fre/entreprise").statusCode());
    assertContains(page("/fra/entreprise"), "<html lang=\"fr\">", "La storia");
  }
}
