package com.gardavio.mypolice;

import java.util.ArrayList;

/**
 * Collects pairs of integer values.
 */
public class PointCollector {
  /**
   * xValues and yValues stay index-aligned, and entry i of each forms one pair. Add points only
   * through addPoint.
   */
  public final ArrayList<Integer> xValues;

  public final ArrayList<Integer> yValues;

  public PointCollector() {
    xValues = new ArrayList<>();
    yValues = new ArrayList<>();
  }

  /**
   * Add a new pair to the collection.
   * @param x - the first value.
   * @param y - the second value.
   */
  public void addPoint(int x, int y){
    xValues.add(x);
    yValues.add(y);
  }
}
