// Stand-in for the measurement SDK's string filter match types of audience filters.
package com.gardavio.mypolice;

public enum MatchType {
    REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST
}
