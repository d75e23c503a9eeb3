package com.telteno.vpn.core;

import java.util.ArrayList;

import app.core.FilterRule;

public final class R {
    private R() {
    }

    public static final class FilterLists {
        public ArrayList<String> excludes;
        public ArrayList<FilterRule> filters;
        public ArrayList<String> includes;

        FilterLists() {
            assign(null, null, null, null);
        }

        public FilterLists(ArrayList<FilterRule> filterList, ArrayList<String> includeList, ArrayList<String> excludeList) {
            assign(filterList, includeList, excludeList, null);
        }

        private void assign(ArrayList<FilterRule> filterList, ArrayList<String> includeList, ArrayList<String> excludeList, FilterLists source) {
            ArrayList<String> excludesCopy;
            this.filters = source != null ? new ArrayList<>(source.filters) : new ArrayList<>();
            this.includes = source != null ? new ArrayList<>(source.includes) : new ArrayList<>();
            if (source != null) {
                excludesCopy = new ArrayList<>(source.excludes);
            } else {
                excludesCopy = new ArrayList<>();
            }
            this.excludes = excludesCopy;
            if (filterList != null) {
                this.filters.addAll(filterList);
            }
            if (includeList != null) {
                this.includes.addAll(includeList);
            }
            if (excludeList != null) {
                this.excludes.addAll(excludeList);
            }
        }
    }
}
