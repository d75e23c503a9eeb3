/*
 * Wraps a list of FinderMessage values in one immutable data holder.
 */
package com.telteno.ucf.finder

data class FinderMessageContainer(val messages: List<FinderMessage>)
