package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SplitsParser {
        private TranslationMap translationMap;
        private XmlPullParser parser;

        private SplitsParser() {
        }

        public SplitsParser(XmlPullParser parser) {
            this.translationMap = new TranslationMap();
            this.parser = parser;
        }

        private String getAttribute(String attrName) {
            for (int i = 0; i < this.parser.getAttributeCount(); i++) {
                if (this.parser.getAttributeName(i).equals(attrName)) {
                    return this.parser.getAttributeValue(i);
                }
            }
            return null;
        }

        // Skips the current element together with all of its children.
        private void skipElement() throws IOException, XmlPullParserException {
            int val = 1;
            while (val != 0) {
                int nxt = this.parser.next();
                if (nxt != 2) {
                    if (nxt == 3) {
                        val--;
                    }
                } else {
                    val++;
                }
            }
        }

        public final SplitConfig.ProductMap parse() {
            try {
                while (this.parser.next() != 1) {
                    if (this.parser.getEventType() == 2) {
                        if (parser.getName().equals("splits")) {
                            while (parser.next() != 3) {
                                if (parser.getEventType() == 2) {
                                    if (parser.getName().equals("module")) {
                                        String moduleName = getAttribute("name");
                                        if (moduleName != null) {
                                            while (parser.next() != 3) {
                                                if (parser.getEventType() == 2) {
                                                    if (parser.getName().equals("language")) {
                                                        while (parser.next() != 3) {
                                                            if (parser.getEventType() == 2) {
                                                                if (parser.getName().equals("entry")) {
                                                                    String key = getAttribute("key");
                                                                    String split = getAttribute("split");
                                                                    skipElement();
                                                                    if (key != null && split != null) {
                                                                        TranslationMap translations = this.translationMap;
                                                                        if (!translations.splits.containsKey(key)) {
                                                                            translations.splits.put(key, new HashMap());
                                                                        }
                                                                        translations.splits.get(key).put(moduleName, split);
                                                                    }
                                                                } else {
                                                                    skipElement();
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        skipElement();
                                                    }
                                                }
                                            }
                                        } else {
                                            skipElement();
                                        }
                                    } else {
                                        skipElement();
                                    }
                                }
                            }
                        } else {
                            skipElement();
                        }
                    }
                }
                TranslationMap collected = this.translationMap;
                HashMap hashMap = new HashMap();
                for (Map.Entry entry : collected.splits.entrySet()) {
                    hashMap.put((String) entry.getKey(), Collections.unmodifiableMap(new HashMap(((Map) entry.getValue()))));
                }
                return new SplitConfig.ProductMap(Collections.unmodifiableMap(hashMap));
            } catch (XmlPullParserException | IOException | IllegalStateException e) {
                return null;
            }
        }

    }
