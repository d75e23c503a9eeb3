package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.lifecycle.LiveData;
import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;

// copy of a Koin module's definition list (was PromotionEligibilityUseCase.EligibilityBuilder; the build uses org.koin.core.module.Module)
/**
 * Collects action definitions and extras. The builder's defaults are OR-ed into each
 * definition's options.
 */
public final class KoinModuleBuilder {
  public ArrayList<BeanDefinition<?>> definitions;
  public ArrayList<ExtraEntry> extras;
  private boolean defaultWrite;
  private boolean defaultFlag;

  private EligibilityBuilder() {}

  // Both defaults start disabled; the arguments are not used.
  public EligibilityBuilder(boolean defaultFlag, boolean defaultWrite) {
    this.defaultFlag = false;
    this.defaultWrite = false;
    definitions = new ArrayList<>();
    extras = new ArrayList<>();
  }

  /**
   * Changes the options of the passed definition in place before storing it. A null definition
   * or options fails the check.
   */
  public final <T> void addDefinition(BeanDefinition<T> definition, Options options) {
    Preconditions2.checkNotNull(definition, "definition");
    Preconditions2.checkNotNull(options, "options");
    // OR lets a default only turn a flag on, never off. With both defaults false, the options
    // stay as given.
    definition.options.flag = options.flag || defaultFlag;
    definition.options.writeFlag = options.writeFlag || defaultWrite;
    definitions.add(definition);
  }
}
