/*
 * Wires the criminal menu's views to InstructionCriminalFragment. Each action icon and its text
 * label get a listener that calls the same show method, so either tap opens the same slides.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class InstructionCriminalFragment_ViewBinding implements Unbinder {
  public InstructionCriminalFragment_ViewBinding(final InstructionCriminalFragment target,
      View source) {
    View view;
    // The view local is reused for each binding. The string argument names the handler being bound
    // to this id.
    view = ViewFinder.findRequiredView(source, R.id.instruction_criminal_action, "method 'showCriminalActionFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCriminalActionFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_criminal_action_text, "method 'showCriminalActionFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCriminalActionFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_criminal_weapon, "method 'showCriminalWeaponFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCriminalWeaponFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_criminal_weapon_text, "method 'showCriminalWeaponFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCriminalWeaponFragment();
      }
    });
  }

  /**
   * The binding keeps no fields, only the listeners set in the constructor. So unbind clears
   * nothing, and the listeners stay attached to their views.
   */
  @Override
  public void unbind() {
  }
}
