// Stand-in for the fast scroller library's SectionTitleProvider: the label the bubble shows for an adapter position.
package com.gardavio.mypolice;

public interface SectionIndexer {
    String getSectionLabel(int position);
}
