/*
 * The type of an event a TransitionListener reports with its payload. Nothing reads its contents
 * here.
 */
package model;

public final class EventType {
}
