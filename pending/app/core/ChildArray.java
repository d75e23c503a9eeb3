/*
 * Node subtype carrying a four-slot Node array and a size starting at zero.
 */
package app.core;

public class ChildArray extends Node {

  public Node[] children = new Node[4];
  public int size = 0;
}
