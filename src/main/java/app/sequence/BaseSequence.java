/*
 * Abstract class that adds no members to ContentResolverQuery; SequencesKt extends it.
 */
package app.sequence;

import app.rx.ContentResolverQuery;

public abstract class BaseSequence extends ContentResolverQuery {
}
