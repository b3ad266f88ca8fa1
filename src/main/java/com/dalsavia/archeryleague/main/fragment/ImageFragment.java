/*
 * Lets the user pick an image for a named item, writes it to a given file path, and reports the
 * result through callback. The arguments supply the item name, the target path and a query for
 * MediaHelper, which fills a grid of device images. Tapping a grid image copies or downscales it
 * into that path. The crop library's activity, whose output URI is the path, and the system
 * picker, whose result is downscaled, write the same file. Listing and cropping need read
 * permission, which is requested on demand. A link installs or opens a separate app found by
 * package name.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.ImageAdapter;
import com.dalsavia.archeryleague.main.adapter.base.RecyclerTouchListener;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.Helper;
import com.dalsavia.archeryleague.main.helper.MediaHelper;
import com.dalsavia.archeryleague.main.model.MediaItem;
import com.dalsavia.archeryleague.main.view.Inform;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImageFragment extends ModFragment {

    public static final String TAG = "ImageFragment";

    /**
     * Request code for the system picker, matched in onActivityResult.
     */
    public static final int SELECT_IMAGE_REQUEST_CODE = 100;

    protected ImageAdapter adapter;
    protected GridLayoutManager layoutManager;
    /**
     * name and path go back with every returnAction intent, and path is the file that every route
     * writes. query is handed to MediaHelper.getImages.
     */
    protected String name;
    protected String path;
    protected String query;
    private View grantView;

    public static final String DESIGNER_PACKAGE_NAME = "com.nestsport.designer";

    /**
     * Request code for the read permission. onRequestPermissionsResult refreshes the views only
     * for this code.
     */
    protected static final int REQUEST_EXTERNAL_STORAGE = 129;
    private TextView designerLink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            name = bundle.getString("name");
            path = bundle.getString("path");
            query = bundle.getString("query");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.image_fragment, container, false);

        // When shown as a dialog, the background behind it is dimmed almost fully. getDialog is
        // null when the fragment is embedded, and any failure here is only logged.
        initDialog();

        try {
            Dialog dialog = getDialog();

            if (dialog != null) {
                Objects.requireNonNull(dialog.getWindow()).setDimAmount(0.95f);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView contentList = view.findViewById(R.id.images);

        // Starts with two columns; showData widens the grid once the images are loaded.
        layoutManager = new GridLayoutManager(getContext(), 2);

        contentList.setLayoutManager(layoutManager);
        contentList.setAdapter(adapter = new ImageAdapter(getContext(), new ArrayList<>()));
        contentList.addOnItemTouchListener(new RecyclerTouchListener(getContext(), contentList, new RecyclerTouchListener.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Grid taps pass the item to proceedImage, while long presses do nothing.
                MediaItem image = (MediaItem) adapter.getItem(position);

                proceedImage(image);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        view.findViewById(R.id.crop_image_link).setOnClickListener(v -> cropImageNew());

        view.findViewById(R.id.select_image_link).setOnClickListener(v -> pickImage());

        view.findViewById(R.id.designer_holder);
        view.findViewById(R.id.designer_info);

        designerLink = view.findViewById(R.id.designer_link);

        grantView = view.findViewById(R.id.grant_permissions);

        // Tapping calls checkPermision, which asks again when the permission is missing. The grid
        // then fills from onRequestPermissionsResult.
        grantView.setOnClickListener(v -> checkPermision());

        updateViews();

        return view;
    }

    /**
     * With permission, loads the grid and shows the designer link. Without it, checkPermision has
     * already started a request and the grant view takes the link's place. The link then offers
     * install when the package is missing and open when it is present.
     */
    private void updateViews() {
        if (checkPermision()) {
            showData();

            grantView.setVisibility(View.GONE);
            designerLink.setVisibility(View.VISIBLE);

        } else {
            designerLink.setVisibility(View.GONE);
            grantView.setVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            if (!Helper.isPackageInstalled(getContext(), DESIGNER_PACKAGE_NAME)) {
                designerLink.setText(getResources().getString(R.string.designer_info_install));
                designerLink.setOnClickListener(v -> designerAction(true));
            } else {
                designerLink.setText(getResources().getString(R.string.designer_info_open));
                designerLink.setOnClickListener(v -> designerAction(false));
            }
        }
    }

    /**
     * Needs callback, name and path all set; otherwise it only closes the dialog. A null item
     * shows an error and leaves the dialog open.
     */
    private void proceedImage(MediaItem image) {
        if (getActivity() == null) { return; }

        if (image != null) {

            if (callback != null && name != null && path != null) {

                // Images reported wider than 512 px are decoded and downscaled. Narrower ones, and
                // any that fail to decode, are copied byte for byte to path. Either route then
                // reports "select" and closes the dialog.
                if (image.getWidth() > 512) {

                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), image.getUri());

                        proceedBitmap(bitmap, image.getWidth(), image.getHeight());

                        returnAction("select");

                    } catch (IOException exception) {
                        exception.printStackTrace();

                        copyFile(image.getUri(), new File(path));

                        returnAction("select");
                    }
                } else {
                    copyFile(image.getUri(), new File(path));

                    returnAction("select");
                }
            }
            cancelDialog();
        } else {
            Inform.error(getContext());
        }
    }

    /**
     * Fits the image to 300 px on its longer side, keeping the ratio taken from width and height
     * rather than from the bitmap. For 1200x800, multy is 800/1200 = 0.666…, so h = (int)(300 ×
     * 0.666…) = 200, giving 300x200. 800x1200 gives 200x300 and a square gives 300x300. Smaller
     * images are enlarged to that size.
     */
    private void proceedBitmap(Bitmap bitmap, int width, int height) throws IOException {
        if (bitmap == null) { return; }

        int size = 300;
        float multy = 1f;

        int w = size;
        int h = size;

        if (width > height) {
            multy = (float) height / width;
            h = (int) (size * multy);
        } else  if (width < height) {
            multy = (float) width / height;
            w = (int) (size * multy);
        }

        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);

        saveScaledImage(bitmap);
    }

    /**
     * Overwrites the file at path with a PNG. PNG is lossless, so the quality value 100 has no
     * effect.
     */
    private void saveScaledImage(Bitmap bitmap) throws IOException {
        File file = new File(path);
        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
    }

    /**
     * The column count grows with the number of images: 16 or more gives 4, 9 to 15 gives 3, and 2
     * to 8 gives 2. With 0 or 1 images the current count stays, so 10 images show in 3 columns.
     */
    protected void showData() {
        List<MediaItem> items = MediaHelper.getImages(requireActivity(), query);

        if (items.size() >= 16) {
            layoutManager.setSpanCount(4);
        } else if (items.size() >= 9) {
            layoutManager.setSpanCount(3);
        } else if (items.size() > 1){
            layoutManager.setSpanCount(2);
        }

        adapter.swapData(items);
    }

    /**
     * Returns true only when the permission is granted. Otherwise it starts the permission request
     * and returns false, so each caller checks and asks in one call. A null activity returns false
     * without asking.
     */
    protected boolean checkPermision() {
        if (getActivity() == null) { return false ;}

        // from API 33 the media store's images are read with READ_MEDIA_IMAGES
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ActivityCompat.checkSelfPermission(getActivity(), permission) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_EXTERNAL_STORAGE);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateViews();
            }
        }
    }

    /**
     * Streams the content URI into dst in 1 KB chunks, overwriting dst, and try-with-resources
     * closes both streams. Returns true once the whole stream is copied. Returns false on a null
     * activity, a null src or any exception.
     */
    protected boolean copyFile(Uri src, File dst) {
        if (getActivity() == null) { return false; }

        if (src != null) {
            try (InputStream in = getActivity().getContentResolver().openInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[1024];

                int len;

                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }

                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Without permission, the request starts and the crop is not launched. The library writes its
     * PNG output straight to path and delivers its result to this fragment's onActivityResult.
     */
    protected void cropImageNew() {
        if (getActivity() == null) { return; }

        if (!checkPermision()) { return; }

        Uri imageUri = Uri.fromFile(new File(path));

        CropImage.activity()
                .setActivityTitle("Sport Simulator")
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("Done")
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputUri(imageUri)
                .start(getActivity(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent is ignored for both request codes.
        if (data != null) {
            // The file is already at path on success, so only "select" is sent. Success without a
            // URI sends nothing, and any other result code sends "error". The dialog closes in
            // every case.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    if (resultUri != null) {
                        returnAction("select");
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    returnAction("error");
                } else {
                    returnAction("error");
                }

                cancelDialog();

            } else if (requestCode == SELECT_IMAGE_REQUEST_CODE) {
                // The picked image is decoded and downscaled into path before "select" is sent. A
                // null bitmap closes the dialog without reporting. A decode failure is only logged
                // and leaves the dialog open.
                Uri uri = data.getData();

                if (getActivity() == null || uri == null) { return; }

                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

                    if (bitmap != null) {
                        proceedBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());

                        returnAction("select");
                    }
                    cancelDialog();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The action string becomes the intent action, and the listener gets name plus path under
     * "reference". callback must be set before this is called.
     */
    protected void returnAction(String action) {
        Intent data = new Intent(action);
        data.putExtra("name", name);
        data.putExtra("reference", path);
        callback.getAction(data);
    }

    /**
     * True hands the package name to Helper.playIntent; false starts the package's launch intent.
     * Any exception from either shows an error.
     */
    protected void designerAction(boolean install) {
        if (getContext() == null) { return; }

        try {
            if (install) {
                Helper.playIntent(getContext(), DESIGNER_PACKAGE_NAME);
            } else {
                startActivity(getContext().getPackageManager().getLaunchIntentForPackage(DESIGNER_PACKAGE_NAME));
            }
        } catch (Exception e) {
            Inform.error(getContext());
        }
    }

    private boolean checkSize(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(new File(path).getAbsolutePath(), options);

        return options.outHeight < 300 && options.outWidth < 300;
    }

    /**
     * Opens a chooser over the system image picker. The chosen URI returns to onActivityResult
     * under SELECT_IMAGE_REQUEST_CODE.
     */
    private void pickImage() {
        Intent intent=new Intent(Intent.ACTION_PICK);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");

        startActivityForResult(Intent.createChooser(intent,"Select image"), SELECT_IMAGE_REQUEST_CODE);
    }
}
