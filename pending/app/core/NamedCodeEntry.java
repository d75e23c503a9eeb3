package app.core;


    public final class NamedCodeEntry{
        public int code;
        public String name;
        public NameMapper mapper;

        private NamedCodeEntry() {}

        public NamedCodeEntry(int code, String name, NameMapper mapper) {
            this.code = code;
            this.name = name;
            this.mapper = mapper;
        }

        public final String resolve(String str) {
            NameMapper nameMapper = this.mapper;
            Preconditions2.check(str, "name");
            return NameMapper.Lookup.resolve(nameMapper.source, str);
        }
    }
