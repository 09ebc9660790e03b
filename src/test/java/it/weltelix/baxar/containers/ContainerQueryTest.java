/*
 * Runs the container query helpers on the data of the started site. ContainerQueryChildren and
 * ContainerQueryFirst resolve key paths on the root container and on one article.
 * ContainerFluentQual builds a year qualifier, which is checked against unsaved containers.
 */
package it.weltelix.baxar.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXEC;

import it.weltelix.baxar.TestSite;
import it.xplants.xtro.XTContainer;

import org.junit.Test;

public class ContainerQueryTest {
  /** "kind.position.@count": the class mapped from the kind, the position (center where none is given), the operator. */
  @Test
  public void keyPathsSelectChildrenByClassPositionAndOperator() throws Exception {
    // The site must be started first; the counts below come from its copy of stubs/site.json.
    TestSite.start();
    EOEditingContext ec = ERXEC.newEditingContext();
    XTContainer root = ContainerFetchBy.name(ec, "baxar", null);
    ContainerQueryChildren children = new ContainerQueryChildren(root, null);
    assertEquals(5, children.valueForKeyPath("section.@count"));
    // The root has no center block. Its only block is the bottom one, named footer.
    assertEquals(0, children.valueForKeyPath("block.@count"));
    assertEquals(1, children.valueForKeyPath("block.bottom.@count"));
    // The same key gives the same list object, so each key is looked up once per query object.
    assertSame(children.valueForKey("block.bottom"), children.valueForKey("block.bottom"));
    assertEquals("footer", children.valueForKey("block.bottom").objectAtIndex(0).valueForKey("theName"));
    // An unknown kind gives an empty list, not null or an error.
    assertEquals(0, children.valueForKeyPath("unknown.@count"));

    // objectAtIndex(1) is azienda's second article, the one with the large right image.
    XTContainer workshop = new ContainerQueryChildren(ContainerFetchBy.name(ec, "azienda", null), null).valueForKey("article").objectAtIndex(1);
    ContainerQueryFirst first = new ContainerQueryFirst(workshop, null);
    // multimedia alone asks for the center position, which this article lacks; naming arightlg
    // finds the image.
    assertNull(first.valueForKey("multimedia"));
    assertEquals("arightlg", first.valueForKey("multimedia.arightlg").flagLayoutPosition());
    assertEquals("PHOTO_GALLERY", first.valueForKey("gallery").valueForKey("flagContainerClass"));
  }

  /** A year runs from January 1 up to, not including, the next January 1. */
  @Test
  public void yearsHoldTheirFirstAndLastDay() {
    EOQualifier year2025 = ContainerFluentQual.where().years(new NSArray<>(2025)).get();
    for (String day : new String[] {"2025-01-01", "2025-12-31", "2026-01-01"}) {
      XTContainer container = new XTContainer();
      // The date is stored as a plain string on a container that was never saved. The day is the
      // assertion message, so a failure names it.
      container.takeStoredValueForKey(day, "thePublishedDate");
      assertEquals(day, day.startsWith("2025"), year2025.evaluateWithObject(container));
    }
  }
}
