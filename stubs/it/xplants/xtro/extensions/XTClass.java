// Stand-in for the CMS's XTClass: the classes of a container (its flagContainerClass).
package it.xplants.xtro.extensions;

public enum XTClass {
  RESELLER, BLOCK, CONTENT, CATEGORY, EVENT, FILE, PHOTO_GALLERY, MULTIMEDIA_CONTENT, PRODUCT, SECTION
}
