// Stand-in for the measurement SDK's number filter comparison types of audience filters.
package com.gardavio.mypolice;

public enum ComparisonType {
    LESS_THAN, GREATER_THAN, EQUAL, BETWEEN
}
