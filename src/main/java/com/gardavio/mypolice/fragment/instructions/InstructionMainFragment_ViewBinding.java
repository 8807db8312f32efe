/*
 * Binds InstructionMainFragment to its inflated layout. It looks up mainLayout as a LinearLayout
 * and attaches click listeners for six topics, each on an icon view and its _text label, twelve
 * listeners in all. Each listener calls one show method on the captured target, so an icon and its
 * label always lead to the same screen.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class InstructionMainFragment_ViewBinding implements Unbinder {
  /**
   * target is declared final so each anonymous listener can capture it. Every listener keeps a
   * reference to the fragment for as long as its view holds the listener.
   */
  public InstructionMainFragment_ViewBinding(final InstructionMainFragment target, View source) {
    // showCriminalFragment dereferences mainLayout, so this assignment has to be in place before
    // any criminal tap can reach the fragment.
    target.mainLayout = ViewFinder.findRequiredViewAsType(source, R.id.linear_main, "field 'mainLayout'", LinearLayout.class);
    View view;
    // The order of these lookups only sets the order of listener attachment. Each id is looked up
    // on its own, so the pairs can be reordered freely.
    view = ViewFinder.findRequiredView(source, R.id.instruction_traffic, "method 'showTrafficFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrafficFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_traffic_text, "method 'showTrafficFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrafficFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_criminal, "method 'showCriminalFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCriminalFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_criminal_text, "method 'showCriminalFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCriminalFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_violence, "method 'showViolenceFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showViolenceFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_violence_text, "method 'showViolenceFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showViolenceFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_witness, "method 'showWitnessFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showWitnessFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_witness_text, "method 'showWitnessFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showWitnessFragment();
      }
    });
    // The documents-check ids route to showPassportFragment, whose slides are titled by
    // instruction_documents_check.
    view = ViewFinder.findRequiredView(source, R.id.instruction_documents_check, "method 'showPassportFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassportFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_documents_check_text, "method 'showPassportFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassportFragment();
      }
    });
    // The police-department icon and label, the last pair, both open the two-page police slides.
    view = ViewFinder.findRequiredView(source, R.id.instruction_police_department, "method 'showPoliceFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showPoliceFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_police_department_text, "method 'showPoliceFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showPoliceFragment();
      }
    });
  }

  /**
   * The binding stores no fields, so there is nothing to release. target.mainLayout and all twelve
   * listeners remain set after unbind.
   */
  @Override
  public void unbind() {
  }
}
