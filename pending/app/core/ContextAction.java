package app.core;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A Firebase components piece (a library-version component built from the Context) that stood
 * nested in SubscriptionController; nothing calls it.
 */
public final class ContextAction implements ComponentFactory {
        private String name;
        private ContextProviders.Provider provider;

        private ContextAction() {
        }

        public ContextAction(String name, ContextProviders.Provider provider) {
            this.name = name;
            this.provider = provider;
        }

        @Override
        public final Object create(ComponentContainer resolver) {
            return NamedValues.of(this.name, this.provider.provide((Context) resolver.resolve(Context.class)));
        }
    }
