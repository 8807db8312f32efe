/*
 * Attaches four listeners to InstructionViolenceFragment, for the victim and witness pairs, each
 * an icon id and its _text id. Both views of a pair call the same method.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class InstructionViolenceFragment_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can capture it.
   */
  public InstructionViolenceFragment_ViewBinding(final InstructionViolenceFragment target,
      View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.instruction_violence_victim, "method 'showVictimFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showVictimFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_violence_victim_text, "method 'showVictimFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showVictimFragment();
      }
    });
    // This binds the violence fragment's own showWitnessFragment, not the main-menu method of the
    // same name.
    view = ViewFinder.findRequiredView(source, R.id.instruction_violence_witness, "method 'showWitnessFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showWitnessFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_violence_witness_text, "method 'showWitnessFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showWitnessFragment();
      }
    });
  }

  /**
   * Nothing is stored, so unbind clears nothing and the four listeners remain.
   */
  @Override
  public void unbind() {
  }
}
