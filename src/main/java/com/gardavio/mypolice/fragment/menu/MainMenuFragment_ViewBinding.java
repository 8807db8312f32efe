/*
 * Connects the main menu layout to MainMenuFragment: each menu view is looked up by its id as
 * required, and a ViewClickListener on it forwards taps to the matching fragment method. Seven ids
 * are wired: demo, profile, news, language, feedback, FAQ and log out. Only the demo view is also
 * stored in the fragment, as demoButton, so the fragment can enable and disable it. Each lookup
 * carries a description naming the field or method the view serves. unbind is empty, so the stored
 * field and all listeners stay in place after unbinding.
 */
package com.gardavio.mypolice.fragment.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gardavio.mypolice.R;
import com.gardavio.mypolice.ViewClickListener;
import com.gardavio.mypolice.ViewFinder;

public class MainMenuFragment_ViewBinding implements Unbinder {
    
    public MainMenuFragment_ViewBinding(final MainMenuFragment fragment, View view) {
        // The same view is both stored in the field and given a click listener, so it is looked up
        // once and kept in a local.
        View view2 = ViewFinder.findRequiredView(view, R.id.menu_demo, "field 'demoButton' and method 'showDemo'");
        // castView types the found view as TextView for the demoButton field.
        fragment.demoButton = ViewFinder.castView(view2, R.id.menu_demo, "field 'demoButton'", TextView.class);
        view2.setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.showDemo();
            }
        });
        ViewFinder.findRequiredView(view, R.id.menu_profile, "method 'openProfile'").setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.openProfile();
            }
        });
        ViewFinder.findRequiredView(view, R.id.menu_news, "method 'openNews'").setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.openNews();
            }
        });
        ViewFinder.findRequiredView(view, R.id.menu_language, "method 'openLanguageSettings'").setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.openLanguageSettings();
            }
        });
        ViewFinder.findRequiredView(view, R.id.menu_feedback, "method 'sendFeedback'").setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.sendFeedback();
            }
        });
        ViewFinder.findRequiredView(view, R.id.menu_faq, "method 'openFaq'").setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.openFaq();
            }
        });
        ViewFinder.findRequiredView(view, R.id.menu_log_out, "method 'logOut'").setOnClickListener(new ViewClickListener() {
            
            @Override 
            public void doClick(View v) {
                fragment.logOut();
            }
        });
    }

    /**
     * Nothing is released here: demoButton keeps its view reference and the click listeners remain
     * attached.
     */
    @Override
    public void unbind() {
    }
}
