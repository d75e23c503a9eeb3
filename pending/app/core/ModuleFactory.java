package app.core;


/** Moved unchanged out of ActivityStateObserver (a DI module-provider factory copy; nobody uses it). */
public final class ModuleFactory implements ValueFactory {
        private DataModule module;
        private ModuleDependency dependency;

        private ModuleFactory() {
        }

        public ModuleFactory(DataModule module, ModuleDependency dependency) {
            this.module = module;
            this.dependency = dependency;
        }

        @Override
        public final Object create() {
            return DataModule.provide(module, dependency);
        }
}
