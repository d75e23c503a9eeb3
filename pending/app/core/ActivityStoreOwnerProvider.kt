/*
 * Each invoke returns the fragment's host activity, cast to StoreOwner.
 */
package app.core

import androidx.fragment.app.Fragment

class ActivityStoreOwnerProvider(private val fragment: Fragment) : LambdaBase(0), () -> Any {
  override fun invoke(): Any {
    return fragment.activity as StoreOwner
  }
}
