package com.gardavio.mypolice;

import com.gardavio.mypolice.model.profile.UserType;

/**
 * The characters a name may hold by user type: citizens write it in Ukrainian letters, foreigners
 * in Latin letters, both with apostrophes, hyphens and spaces.
 */
public final class NameRulesFactory {
    public static final String CITIZEN_PATTERN = "[А-ЩЬЮЯҐЄІЇа-щьюяґєії'ʼ’ -]+";
    public static final String FOREIGNER_PATTERN = "[A-Za-z'ʼ’ -]+";

    private NameRulesFactory() {
    }

    public static NameRules create(UserType type) {
        return new NameRules(type == UserType.FOREIGNER ? FOREIGNER_PATTERN : CITIZEN_PATTERN);
    }

    public static NameRules forUserType(UserType type) {
        return create(type);
    }

    public static final class NameRules {
        public final String pattern;

        public NameRules(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }

        public String getNamePattern() {
            return pattern;
        }
    }
}
