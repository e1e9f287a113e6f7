/*
 * An operation whose transition a TransitionListener reports, together with the operation before
 * it. Nothing reads its contents here.
 */
package model;

public final class Operation {
}
