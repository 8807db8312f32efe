/*
 * Connects InstructionTrafficFragment to its layout by attaching click listeners to seven topic
 * pairs, an icon id and its _text id, fourteen listeners in all. Each pair calls one show method
 * on the captured target, so both views of a pair open the same slides.
 */
package com.gardavio.mypolice.fragment.instructions;

import android.view.View;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class InstructionTrafficFragment_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can capture it. The listeners keep the fragment
   * reachable for as long as their views hold them.
   */
  public InstructionTrafficFragment_ViewBinding(final InstructionTrafficFragment target,
      View source) {
    // One local is overwritten for each lookup. Every listener is attached before the variable
    // moves on, so the reuse loses nothing.
    View view;
    // The third argument names the method being bound, written as it appears on the fragment.
    view = ViewFinder.findRequiredView(source, R.id.instruction_traffic_red, "method 'showRedLightFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showRedLightFragment();
      }
    });
    // The _text label repeats the icon's handler, so a tap on the caption behaves like a tap on
    // the image.
    view = ViewFinder.findRequiredView(source, R.id.instruction_traffic_red_text, "method 'showRedLightFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showRedLightFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_car_crash, "method 'showCarCrashFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCarCrashFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_car_crash_text, "method 'showCarCrashFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showCarCrashFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_double_line, "method 'showDoubleLineFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showDoubleLineFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_double_line_text, "method 'showDoubleLineFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showDoubleLineFragment();
      }
    });
    // The evacuation ids are wired to showParkingFragment. Renaming either side means updating
    // this pair and the one below together.
    view = ViewFinder.findRequiredView(source, R.id.instruction_evacuation, "method 'showParkingFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showParkingFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_evacuation_text, "method 'showParkingFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showParkingFragment();
      }
    });
    // Both drunk-driving views open the three-page set whose middle pages reuse one image.
    view = ViewFinder.findRequiredView(source, R.id.instruction_drunk_driving, "method 'showDrunkDrivingFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showDrunkDrivingFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_drunk_driving_text, "method 'showDrunkDrivingFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showDrunkDrivingFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_mobile, "method 'showMobileFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showMobileFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_mobile_text, "method 'showMobileFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showMobileFragment();
      }
    });
    // The seat-belt pair is the last one bound; its handler opens a one-page pager.
    view = ViewFinder.findRequiredView(source, R.id.instruction_seat_belt, "method 'showSeatBeltFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showSeatBeltFragment();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.instruction_seat_belt_text, "method 'showSeatBeltFragment'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.showSeatBeltFragment();
      }
    });
  }

  /**
   * No fields are stored, so unbind has nothing to clear and all fourteen listeners stay on their
   * views.
   */
  @Override
  public void unbind() {
  }
}
