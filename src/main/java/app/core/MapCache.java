/*
 * A LinkedEntryMap with a HashMap index from key to node, so getNode looks keys up directly; put
 * adds only absent keys and remove clears both structures.
 */
package app.core;

import java.util.HashMap;

public final class MapCache<K, V> extends LinkedEntryMap<K, V> {
   public HashMap<K, Node<K, V>> nodes = new HashMap();

   @Override
   protected final Node<K, V> getNode(K key) {
      return this.nodes.get(key);
   }

   @Override
   public final V put(K key, V value) {
      Node node = this.nodes.get(key);
      // An existing key keeps its old value: put returns that value and ignores the new one.
      if (node != null) {
         value = (V) node.value;
      } else {
         this.nodes.put(key, this.addNode(key, value));
         value = null;
      }

      return value;
   }

   @Override
   public final V remove(K key) {
      V removed = super.remove(key);
      this.nodes.remove(key);
      return removed;
   }
}
