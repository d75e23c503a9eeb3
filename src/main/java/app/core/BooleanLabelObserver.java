/*
 * Observer that turns a Boolean LiveData value into one of two string resources from the owning
 * fragment and writes that text into its TextView.
 */
package app.core;

import android.widget.TextView;
import androidx.lifecycle.Observer;

final class BooleanLabelObserver<T> implements Observer {
   private FamilyRulesDetailsFragment fragment;
   private TextView textView;

   @Override
   public final void onChanged(Object value) {
      Boolean enabled = (Boolean)value;
      // Boolean.TRUE.equals makes a null value pick the second resource, the same as false,
      // instead of failing on unboxing.
      String label = this.fragment.getResources().getString(Boolean.TRUE.equals(enabled) ? 2131886806 : 2131886805);
      this.textView.setText((CharSequence)label);
   }

   BooleanLabelObserver(FamilyRulesDetailsFragment fragment, TextView textView) {
      this.fragment = fragment;
      this.textView = textView;
   }
}
