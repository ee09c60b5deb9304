// Stand-in for uCrop (com.yalantis.ucrop): carries the input and output uris to the crop fragment.
package com.yalantis.ucrop;

import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** A crop fragment for this input and output; the bundle's other options ride along. */
    public UCropFragment getFragment(Bundle bundle) {
        Bundle args = new Bundle(bundle);
        args.putParcelable(EXTRA_INPUT_URI, source);
        args.putParcelable(EXTRA_OUTPUT_URI, destination);
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
