// Stand-in for uCrop (com.yalantis.ucrop): a small working crop screen. It shows the input image;
// cropAndSaveImage() cuts the centre square out of it, writes it as JPEG to the output uri and
// reports to the host activity (a UCropFragmentCallback).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropFragment extends Fragment {

    private UCropFragmentCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Uri input = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = inflater.getContext().getContentResolver().openInputStream(input)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            imageView.setImageDrawable(null);
        }
        return imageView;
    }

    public void cropAndSaveImage() {
        callback.loadingProgress(true);
        Uri input = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = requireArguments().getParcelable(UCrop.EXTRA_OUTPUT_URI);
        ContentResolver resolver = requireContext().getContentResolver();
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        try {
            Bitmap source;
            try (InputStream in = resolver.openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("cannot decode " + input);
            }
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            try (OutputStream out = resolver.openOutputStream(output)) {
                // uCrop takes the compression format and quality from the fragment's arguments;
                // this stub always writes JPEG at quality 90 and ignores any such options in the
                // bundle.
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // uCrop's result also carries the crop's aspect ratio, size and offsets; this stub
            // puts only the output uri.
            data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            resultCode = Activity.RESULT_OK;
        } catch (IOException e) {
            data.putExtra("com.yalantis.ucrop.Error", e);
        }
        callback.loadingProgress(false);
        callback.onCropFinish(new UCropResult(resultCode, data));
    }

    public static class UCropResult {

        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
