package com.gardavio.mypolice;

/** Creates a {@link GoldenResult} from a given {@link ParamSource}. */
public interface ResultFactory {
  /**
   * Builds a GoldenResult from the values the given ParamSource supplies.
   */
  GoldenResult create(ParamSource paramSource);
}
