/*
 * One instruction slide: a drawable image above a WebView showing HTML built by formatting a
 * template string with another string resource. newInstance stores both resource ids as arguments,
 * onCreateView reads them back and loads the HTML through a NewsHeaderBuilder, and onDestroy
 * blanks the WebView.
 */
package com.gardavio.mypolice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class InstructionSlideFragment extends Fragment {

    /**
     * Both stay 0 without arguments, as does a missing key in getInt; a 0 text id makes getString
     * throw Resources.NotFoundException.
     */
    public int textResId = 0;
    public int imageResId = 0;
    public WebView webView;

    public static InstructionSlideFragment newInstance(int newsId, int photoId){
        InstructionSlideFragment slideFragment = new InstructionSlideFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreateView reads back.
        args.putInt("text_url", newsId);
        args.putInt("image_id", photoId);
        slideFragment.setArguments(args);
        return slideFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            textResId = args.getInt("text_url");
            imageResId = args.getInt("image_id");
        }
        final View view = inflater.inflate(R.layout.fragment_instruction_slide, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.instruction_photo);
        imageView.setImageResource(imageResId);
        webView = (WebView) view.findViewById(R.id.instruction_text);
        // Alpha 1 of 255 gives nearly transparent black, so the layout behind shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        final NewsHeaderBuilder galleryImage = new NewsHeaderBuilder(getActivity());

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient());

        String url = getString(textResId);

        // The resolved text fills the template's format argument to build the page markup.
        String htmlBase64 = getString(R.string.instruction_template, url);

        galleryImage.setType(0);
        galleryImage.setHtml(htmlBase64);
        galleryImage.loadInto(webView);
        return view;
    }

    @Override
    public void onDestroy() {
        if(webView!= null){
            // Loading a blank page stops the current content before the fragment is torn down.
            webView.loadUrl("about:blank");
        }
        super.onDestroy();
    }
}
