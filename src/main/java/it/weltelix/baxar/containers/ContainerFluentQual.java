/*
 * Builds an AND qualifier over XTContainer attributes through chainable methods, each adding one
 * condition on ids, the user's base rules, parent or grandparent, related ids, publication year,
 * class, layout position, name, behaviour or direct action. get() returns the result, which the
 * container queries pass to ContainerFluentFetch.where. Conditions only accumulate: none can be
 * removed, and where() followed by no further method leaves an AND with no conditions.
 */
package it.weltelix.baxar.containers;

import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXKey;
import er.extensions.eof.ERXQ;
import er.extensions.qualifiers.ERXAndQualifier;
import er.extensions.qualifiers.ERXOrQualifier;

import it.xplants.xtro.XTContainer;
import it.xplants.xtro.XTUser;
import it.xplants.xtro.extensions.XTClass;
import it.xplants.xtro.utilities.XTQ;

import java.sql.Date;
import java.time.LocalDate;
import java.time.Month;

public class ContainerFluentQual {

  /**
   * Reassigned on every call with the value returned by and(), so each method extends the
   * conjunction built so far.
   */
  private ERXAndQualifier qual;

  public static ContainerFluentQual where() {
    return new ContainerFluentQual();
  }

  private ContainerFluentQual() {
    this.qual = ERXQ.and();
  }
  
  public ContainerFluentQual ids(NSArray<Integer> ids) {
    qual = qual.and(ID.in(ids));
    return this;
  }
  
  public ContainerFluentQual user(XTUser user) {
    qual = qual.and(XTQ.BaseQualifier(user));
    return this;
  }

  public ContainerFluentQual parent(XTContainer parent) {
    qual = qual.and(PARENT.is(parent));
    return this;
  }

  public ContainerFluentQual parents(NSArray<XTContainer> parents) {
    qual = qual.and(PARENT.in(parents));
    return this;
  }

  public ContainerFluentQual grandParent(XTContainer grandParent) {
    qual = qual.and(GRAND_PARENT.is(grandParent));
    return this;
  }

  public ContainerFluentQual relateds(NSArray<Integer> relateds) {
    qual = qual.and(RELATEDS_IDS.in(relateds));
    return this;
  }

  /**
   * Matches a published date in any listed year, e.g. 2020 gives from 2020-01-01 midnight and
   * before 2021-01-01 midnight. An empty list adds an empty OR.
   */
  public ContainerFluentQual years(NSArray<Integer> years) {
    ERXOrQualifier or = ERXQ.or();

    for (Integer year : years) {
      LocalDate start = LocalDate.of(year.intValue(), Month.JANUARY, 1);
      LocalDate end = start.plusYears(1);
      // java.sql.Date.valueOf turns each LocalDate into midnight in the JVM default time zone, so
      // year boundaries follow that zone.
      NSTimestamp after = new NSTimestamp(Date.valueOf(start));
      NSTimestamp before = new NSTimestamp(Date.valueOf(end));
      
      or = or.or(ERXQ.and(PUBLISHED_DATE.greaterThanOrEqualTo(after), PUBLISHED_DATE.before(before)));
    }

    qual = qual.and(or);
    return this;
  }
  
  public ContainerFluentQual klass(XTClass klass) {
    // Matches on the enum constant's name(), so this overload and klass(String) agree for the same
    // class.
    qual = qual.and(KLASS.is(klass.name()));
    return this;
  }
  
  public ContainerFluentQual klass(String klass) {
    qual = qual.and(KLASS.is(klass));
    return this;
  }
  
  public ContainerFluentQual position(String position) {
    qual = qual.and(POSITION.is(position));
    return this;
  }
  
  public ContainerFluentQual name(String name) {
    qual = qual.and(NAME.is(name));
    return this;
  }
  
  public ContainerFluentQual names(NSArray<String> names) {
    qual = qual.and(NAME.in(names));
    return this;
  }
  
  public ContainerFluentQual parentName(String parentName) {
    qual = qual.and(PARENT_NAME.is(parentName));
    return this;
  }
  
  public ContainerFluentQual grandParentName(String grandParentName) {
    qual = qual.and(GRAND_PARENT_NAME.is(grandParentName));
    return this;
  }
  
  public ContainerFluentQual behaviour(String behaviour) {
    qual = qual.and(BEHAVIOUR.is(behaviour));
    return this;
  }
  
  public ContainerFluentQual directAction(String directAction) {
    qual = qual.and(DIRECT_ACTION.is(directAction));
    return this;
  }
  
  /**
   * Adds any caller-built qualifier to the same conjunction, for conditions the named methods do
   * not cover.
   */
  public ContainerFluentQual and(EOQualifier qualifier) {
    qual = qual.and(qualifier);
    return this;
  }
  
  /**
   * Returns the current conjunction; later builder calls reassign the field to the result of
   * and().
   */
  public ERXAndQualifier get() {
    return qual;
  }

  private static final ERXKey<Integer> ID = XTContainer.ID_XT_CONTAINER;
  private static final ERXKey<XTContainer> PARENT = XTContainer.CONTAINER;
  /**
   * Key path from a container to its parent's parent; GRAND_PARENT_NAME extends it with the name
   * key.
   */
  private static final ERXKey<XTContainer> GRAND_PARENT = PARENT.dot(PARENT);
  private static final ERXKey<XTContainer> RELATEDS = XTContainer.RELATED_CONTAINERS;
  /**
   * Key path through the related containers to their ids, used by relateds().
   */
  private static final ERXKey<Integer> RELATEDS_IDS = RELATEDS.dot(ID);
  private static final ERXKey<NSTimestamp> PUBLISHED_DATE = XTContainer.THE_PUBLISHED_DATE;
  private static final ERXKey<String> KLASS = XTContainer.FLAG_CONTAINER_CLASS;
  private static final ERXKey<String> POSITION = XTContainer.FLAG_LAYOUT_POSITION;
  private static final ERXKey<String> NAME = XTContainer.THE_NAME;
  private static final ERXKey<String> PARENT_NAME = PARENT.dot(NAME);
  private static final ERXKey<String> GRAND_PARENT_NAME = GRAND_PARENT.dot(NAME);
  private static final ERXKey<String> BEHAVIOUR = XTContainer.THE_BEHAVIOUR;
  private static final ERXKey<String> DIRECT_ACTION = XTContainer.THE_DIRECT_ACTION_NAME;
}
