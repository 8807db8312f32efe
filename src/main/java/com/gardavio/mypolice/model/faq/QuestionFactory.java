/*
 * Builds the FAQ as a fixed, ordered list of Question objects. Each one pairs a localized question
 * string with its answer string, both read from the given Context's resources.
 */
package com.gardavio.mypolice.model.faq;

import android.content.Context;

import com.gardavio.mypolice.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionFactory {
    /**
     * Returns a new list on every call, so a caller may change it freely. The strings are resolved
     * when the method runs, so they follow the Context's current locale.
     */
    public List<Question> createQuestionList(Context context) {
        List<Question> faq = new ArrayList<>();
        // The list keeps the order of the add calls. Each question resource is paired with the
        // resource of the same name plus _description, so a new entry needs both strings.
        faq.add(new Question(context.getString(R.string.question_real_data),
                context.getString(R.string.question_real_data_description)));
        faq.add(new Question(context.getString(R.string.question_location_access),
                context.getString(R.string.question_location_access_description)));
        faq.add(new Question(context.getString(R.string.question_contacts_access),
                context.getString(R.string.question_contacts_access_description)));
        faq.add(new Question(context.getString(R.string.question_sos_button_pushed),
                context.getString(R.string.question_sos_button_pushed_description)));
        faq.add(new Question(context.getString(R.string.question_sos_signal_by_mistake),
                context.getString(R.string.question_sos_signal_by_mistake_description)));
        faq.add(new Question(context.getString(R.string.question_app_without_internet),
                context.getString(R.string.question_app_without_internet_description)));
        faq.add(new Question(context.getString(R.string.question_no_one_came_after_call),
                context.getString(R.string.question_no_one_came_after_call_description)));
        faq.add(new Question(context.getString(R.string.question_communication_recommendations),
                context.getString(R.string.question_communication_recommendations_description)));
        faq.add(new Question(context.getString(R.string.question_region_out_of_support),
                context.getString(R.string.question_region_out_of_support_description)));
        faq.add(new Question(context.getString(R.string.question_data_third_parties),
                context.getString(R.string.question_data_third_parties_description)));
        faq.add(new Question(context.getString(R.string.question_trusted_person),
                context.getString(R.string.question_trusted_person_description)));
        faq.add(new Question(context.getString(R.string.question_russian_no_support),
                context.getString(R.string.question_russian_no_support_description)));
        // The list always holds twelve entries. Nothing here filters them by region or user type.
        return faq;
    }
}
