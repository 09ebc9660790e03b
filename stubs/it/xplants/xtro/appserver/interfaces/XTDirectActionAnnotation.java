// Stand-in for the CMS's XTDirectActionAnnotation: the container classes that a direct action serves.
package it.xplants.xtro.appserver.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XTDirectActionAnnotation {
  String[] validClasses();
}
