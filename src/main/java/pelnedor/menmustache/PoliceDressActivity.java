/*
 * Photo editor screen: it shows a background image with a photo (cutImage) on top that the user
 * can drag, pinch-scale and rotate, tint, brighten and fade, and it adds clip-art, sticker and
 * text layers before saving or sharing a snapshot. onCreate binds the views, starts loading two
 * interstitial ads and reads the starting photo and background from ImageHolder. Button taps go
 * through onClick, which calls hidePanels to close the other tool panels and then opens the
 * matching panel, dialog or child activity. Child activity results come back through
 * onActivityResult, matched by request or result code, and change cutImage, backgroundImage or
 * textLayer. The inner TextDailog styles a text preview and turns it into a trimmed bitmap shown
 * as a StickerView on mainFrame, with activeSticker and editModeListener tracking which sticker is
 * in edit mode.
 */
package pelnedor.menmustache;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientInterstitial;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import pelnedor.menmustache.TextDemo.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.ColorFilter;
import unnamed.AppConstants;
import unnamed.ImageHolder;
import unnamed.FontProvider;
import unnamed.FontAdapter;
import unnamed.GradientFactory;
import unnamed.EditModeListener;
import unnamed.ColorSelectedListener;
import unnamed.ColorPickerBuilder;

/**
 * Serves as the click listener for every view registered in onCreate, so the single onClick below
 * tells them apart by view id.
 */
public class PoliceDressActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backgroundImage;
    ImageView cutImage;
    ImageView editTextButton;
    ImageView colorPickButton;
    ImageView closeButton;

    public static int count;

    public static int index;

    public static int mode;
    FrameLayout mainFrame;
    LinearLayout editLayer;
    FrameLayout textFrame;

    RadioGroup styleGroup;
    TextView previewText;
    TextView gradientButton;
    private EditText textInput;
    TextView textDoneButton;

    public Bitmap textBitmap;
    public String textContent;
    private Spinner fontSpinner;

    private FontAdapter fontAdapter;

    ImageView cutPreview;
    ArrayList<Typeface> fontList;
    ImageView backgroundsButton;
    HorizontalScrollView bgScroll1;
    ImageView effectsButton;
    HorizontalScrollView bgScroll;
    HorizontalScrollView bgScrollSecond;
    private SeekBar sizeBar;
    ImageView backButton;
    ImageView fontsButton;
    Uri cropUri;

    ImageView clipArtButton;

    ImageView editButton;
    ImageView doneButton;

    SeekBar opacityBar;
    ImageView opacityButton;
    ImageView cancelButton;
    LinearLayout sekLayout;

    private ImageView effectView1;
    private ImageView effectView2;
    private ImageView effectView3;
    private ImageView effectView4;
    private ImageView effectView5;
    private ImageView effectView6;
    private ImageView effectView7;
    private ImageView effectView8;
    private ImageView effectView9;
    private ImageView effectView10;
    private ImageView effectView11;
    private ImageView effectView12;
    private ImageView effectView13;
    private ImageView effectView14;
    LinearLayout settingsLayer;

    ClipArt currentClipArt;
    /**
     * Id given to the next ClipArt added to textLayer, so clip-art views get 1000, 1001, 1002 and
     * so on in the order they are added.
     */
    int nextClipId=1000;
    SeekBar brightnessBar;

    ImageView photosImage;
    public String originalText;

    /**
     * Transform drawn on cutImage; each touch event rebuilds it from startMatrix, so it holds the
     * total drag, scale and rotation of the current gesture on top of the earlier ones.
     */
    Matrix currentMatrix = new Matrix();


    private AdClientInterstitial adInterstitial;
    private InterstitialAd googleInterstitial;

    ImageView toolButton0;
    ImageView toolButton1;
    ImageView toolButton2;
    ImageView toolButton3;
    ImageView toolButton4;
    ImageView toolButton5;
    ImageView toolButton6;
    ImageView toolButton7;
    ImageView toolButton8;
    ImageView toolButton9;
    ImageView toolButton10;
    ImageView toolButton11;
    ImageView toolButton12;
    ImageView toolButton13;
    ImageView toolButton14;
    ImageView toolButton15;
    ImageView toolButton16;
    ImageView toolButton17;
    ImageView toolButton18;
    ImageView toolButton19;
    ImageView toolButton20;

    Bitmap thumbnailBitmap;
    Bitmap initialBitmap;

    Bitmap sourceBitmap;

    Bitmap photoBitmap;
    public static Uri sourceUri;


// Touch state for moving, scaling and rotating the photo ##############################


    private float startAngle = 0;
    /**
     * Filled with the two fingers' coordinates when the second finger goes down and cleared on any
     * up event; during a move only its being non-null is tested, as the switch that turns rotation
     * on.
     */
    private float[] touchCoords = null;
    Matrix drawMatrix = new Matrix();
    PointF midPoint = new PointF();


    /**
     * 0 means no gesture, 1 a one-finger drag and 2 a two-finger pinch; only the value 2 changes
     * how ACTION_MOVE is handled.
     */
    int touchMode = 0;
    private float currentAngle = 0;
    /**
     * Holds the finger distance in pixels measured when the second finger went down; it is the
     * divisor of the pinch ratio, not a scale factor.
     */
    float startScale = 1f;
    Matrix tempMatrix = new Matrix();
    /**
     * Snapshot of currentMatrix taken when a gesture starts; each move starts again from it, so
     * steps do not compound.
     */
    Matrix startMatrix = new Matrix();
    /**
     * Position of the first finger at ACTION_DOWN, the origin of every drag offset.
     */
    PointF startPoint = new PointF();

    private ClipArt lastClipArt;
    private int lastClipId;
    LinearLayout rootLayout;
    private Random random = new Random();
    private GradientFactory textShaderFactory;
    private Shader textShader;
    /**
     * Initial color handed to the color picker in the text dialog.
     */
    private int pickerColor = Color.WHITE;
    /**
     * Text size in sp for the preview; starts at 30 to match the size bar's default progress.
     */
    int textSize = 30;
    private int textWidth, textHeight;
    /**
     * Text stickers on mainFrame; new ones are appended and onTop moves one to the end, so list
     * order is the bring-to-front order.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker currently in edit mode, or null before the first text sticker is made.
     */
    private StickerView activeSticker;



    /**
     * Takes the active sticker out of edit mode; it runs on photo touches, on taps on the empty
     * frame and before saving, and does nothing while no sticker has been made.
     */
    EditModeListener editModeListener = new EditModeListener() {
        @Override
        public void exitEditMode() {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };


    ////////////////////////////////////////////////////////////////////////////////////////////
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, because window features
        // are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_police_dress1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setupAds creates adInterstitial, so it has to run before load() is called on it.
        setupAds();
        adInterstitial.load();

        // createInterstitial must assign googleInterstitial before loadInterstitial, which calls
        // loadAd on that field.
        googleInterstitial = createInterstitial();
        loadInterstitial();

        stickersButton = (ImageView) findViewById(R.id.stickers);
        effectsButton = (ImageView) findViewById(R.id.btnEffects);
        backgroundsButton = (ImageView) findViewById(R.id.btnBackgrounds);
        bgScroll1 = (HorizontalScrollView) findViewById(R.id.bgScroll1);
        cutImage = (ImageView) findViewById(R.id.imgcut);

        opacityButton = (ImageView) findViewById(R.id.btnop);
        editButton = (ImageView) findViewById(R.id.btnedit);
        doneButton = (ImageView) findViewById(R.id.btndone);

        photosImage = (ImageView) findViewById(R.id.photosImg);


        opacityBar = (SeekBar) findViewById(R.id.sekop);
        brightnessBar = (SeekBar) findViewById(R.id.sekbrigt);
        sekLayout = (LinearLayout) findViewById(R.id.linsek);
        rootLayout = (LinearLayout) findViewById(R.id.rl);

        backButton = (ImageView) findViewById(R.id.arrowBackBtn);
        fontsButton = (ImageView) findViewById(R.id.userFonts);
        textLayer = (RelativeLayout) findViewById(R.id.textImage);
        bgScroll = (HorizontalScrollView) findViewById(R.id.bgScroll);
        bgScrollSecond = (HorizontalScrollView) findViewById(R.id.bgScroll2);

        backgroundImage = (ImageView) findViewById(R.id.imgbckgrd);
        // The background comes from the shared ImageHolder.image bitmap; the gallery result with
        // request code 184 can replace it later.
        backgroundImage.setImageBitmap(ImageHolder.image);

        // Same view id as cutImage, so cutPreview and cutImage point to one ImageView.
        cutPreview = (ImageView) findViewById(R.id.imgcut);

        mainFrame = (FrameLayout) findViewById(R.id.main_frm);
        mainFrame.setOnClickListener(this);
        clipArtButton = (ImageView) findViewById(R.id.clipart);

        toolButton0 = (ImageView) findViewById(R.id.button0);
        toolButton1 = (ImageView) findViewById(R.id.button1);
        toolButton2 = (ImageView) findViewById(R.id.button2);
        toolButton3 = (ImageView) findViewById(R.id.button3);
        toolButton4 = (ImageView) findViewById(R.id.button4);
        toolButton5 = (ImageView) findViewById(R.id.button5);
        toolButton6 = (ImageView) findViewById(R.id.button6);
        toolButton7 = (ImageView) findViewById(R.id.button7);
        toolButton8 = (ImageView) findViewById(R.id.button8);
        toolButton9 = (ImageView) findViewById(R.id.button9);
        toolButton10 = (ImageView) findViewById(R.id.button10);
        toolButton11 = (ImageView) findViewById(R.id.button11);
        toolButton12 = (ImageView) findViewById(R.id.button12);
        toolButton13 = (ImageView) findViewById(R.id.button13);
        toolButton14 = (ImageView) findViewById(R.id.button14);
        toolButton15 = (ImageView) findViewById(R.id.button15);
        toolButton16 = (ImageView) findViewById(R.id.button16);
        toolButton17 = (ImageView) findViewById(R.id.button17);
        toolButton18 = (ImageView) findViewById(R.id.button18);
        toolButton19 = (ImageView) findViewById(R.id.button19);
        toolButton20 = (ImageView) findViewById(R.id.button20);


        doNothing();
        findViewById(R.id.btnShare).setOnClickListener(this);
        stickersButton.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        photosImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        fontsButton.setOnClickListener(this);
        effectsButton.setOnClickListener(this);
        backgroundsButton.setOnClickListener(this);

        // Returning false lets touches on the text layer pass to the views under it;
        // onActivityResult swaps in a listener that also clears clip-art selection.
        textLayer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        if (getIntent() != null) {
            // The photo URI is kept in a static field and read from the shared ImageHolder rather
            // than from the intent's extras.
            sourceUri = ImageHolder.imageUri;
        }
        try {
            // Decodes the full image at sourceUri into memory; on IOException the trace is printed
            // and photoBitmap stays null.
            photoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), sourceUri);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The effects setup later reads this drawable as a BitmapDrawable to build its thumbnails.
        cutImage.setImageURI(sourceUri);



// effect thumbnails #######################...............

        initEffectViews();




        // Gesture handler for the photo: one finger drags it, two fingers scale it about their
        // midpoint and rotate it about the view centre, and the result is written back as the
        // image matrix.
        cutImage.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the photo first ends sticker editing, so sticker handles hide as
                // soon as the photo is handled.
                editModeListener.exitEditMode();

                ImageView imageView = (ImageView) view;



                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Capturing the matrix and the finger position here lets every later move
                        // be computed as an offset from this state.
                        startMatrix.set(currentMatrix);
                        startPoint.set(motionEvent.getX(), motionEvent.getY());
                        touchMode = 1;
                        touchCoords = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A pinch only starts when the fingers are more than 10 px apart; closer
                        // fingers leave touchMode at 1 and the gesture keeps dragging.
                        startScale = pointerDistance(motionEvent);
                        if (startScale > 10.0f) {
                            startMatrix.set(currentMatrix);
                            computeMidpoint(midPoint, motionEvent);
                            touchMode = 2;
                        }

                        // rotation..
                        touchCoords = new float[4];
                        // Stored order is x0, x1, y0, y1; the array only marks that rotation
                        // tracking is active.
                        touchCoords[0] = motionEvent.getX(0);
                        touchCoords[1] = motionEvent.getX(1);
                        touchCoords[2] = motionEvent.getY(0);
                        touchCoords[3] = motionEvent.getY(1);

                        startAngle = rotationAngle(motionEvent);

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        touchCoords = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: fingers 100 px apart at start and 150 px apart now give a scale
                        // of 1.5 about the saved midpoint.
                        if (touchMode == 2 && motionEvent.getPointerCount() == 2) {
                            // pinch scale..
                            float pinchScale = pointerDistance(motionEvent);
                            // Resetting to startMatrix before scaling means each move applies the
                            // full ratio since the gesture began, not a step since the last move.
                            currentMatrix.set(startMatrix);
                            if (pinchScale > 10f) {
                                float scale = pinchScale / startScale;
                                currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                            // rotating
                            if (touchCoords != null) {
                                currentAngle = rotationAngle(motionEvent);
                                // Rotation turns about the view's centre, not the finger midpoint;
                                // a start angle of 30 and a current angle of 45 rotate the image
                                // by 15 degrees.
                                currentMatrix.postRotate(currentAngle - startAngle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                                // Breaking here keeps the drag code below from replacing the pinch
                                // result with a plain translation.
                                break;
                            }
                        }
                        // dragging..
                        currentMatrix.set(startMatrix);
                        currentMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                        break;
                }



                // setImageMatrix only changes how the image is drawn when the ImageView's scale
                // type is MATRIX.
                imageView.setImageMatrix(currentMatrix);


                // Returning true consumes the down event, which is needed for the following move
                // and up events to reach this listener.
                return true;
            }

        });

    }

    /**
     * Hides the controls of every ClipArt that is a direct child of textLayer; children of other
     * types are skipped.
     */
    public void clearClipArtSelection() {
        for (int i = 0; i < textLayer.getChildCount(); i++) {
            if (textLayer.getChildAt(i) instanceof ClipArt) {
                ((ClipArt) textLayer.getChildAt(i)).hideControls();
            }
        }
    }



    /**
     * Rotation angle of the two fingers in degrees.
     */
    private float rotationAngle(MotionEvent motionEvent) {
        // For example, fingers at (0,0) and (10,10) give atan2(-10,-10), which is -135 degrees.
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        double rad = Math.atan2(dy, dx);
        // atan2 returns -π to π, so the angle lies in -180 to 180 degrees; callers use only the
        // difference between two readings.
        float angle = (float) (rad * (180 / Math.PI));
        return angle;
    }

    /**
     * Scale
     */
    private float pointerDistance(MotionEvent motionEvent) {
        // two finger distance
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);

        // Straight-line distance between the first two pointers; fingers at (0,0) and (30,40) give
        // 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the first two pointers into point, so fingers at (0,0) and (30,40)
     * give (15,20); the caller's PointF is reused instead of a new one.
     */
    private void computeMidpoint(PointF point, MotionEvent motionEvent) {
        float x = motionEvent.getX(0) + motionEvent.getX(1);
        float y = motionEvent.getY(0) + motionEvent.getY(1);
        point.set(x / 2, y / 2);
    }


    /**
     * Opens the effects strip or the opacity and brightness bars; any other view id leaves every
     * panel as it is.
     */
    private void showToolPanel(View view) {
        switch (view.getId()) {

            case R.id.btnEffects:
                bgScroll1.setVisibility(View.VISIBLE);

                break;
            case R.id.btnop:
                sekLayout.setVisibility(View.VISIBLE);

                break;


        }
    }

    /**
     * Closes the panels that do not belong to the tapped button: btnop keeps sekLayout and
     * btnEffects keeps bgScroll1, while done, share, backgrounds, photos and fonts close all
     * three, so calling it after showToolPanel never hides the panel just opened.
     */
    @SuppressLint("WrongConstant")
    private void hidePanels(View view) {
        switch (view.getId()) {
            case R.id.btnop:
                bgScroll.setVisibility(View.GONE);
                bgScroll1.setVisibility(View.GONE);
                break;
            case R.id.btnEffects:
                sekLayout.setVisibility(View.GONE);
                bgScroll.setVisibility(View.GONE);
                break;
            case R.id.btndone:
            case R.id.btnShare:
                sekLayout.setVisibility(View.GONE);
                bgScroll.setVisibility(View.GONE);
                bgScroll1.setVisibility(View.GONE);

                break;
            case R.id.btnBackgrounds:
                sekLayout.setVisibility(View.GONE);
                bgScroll.setVisibility(View.GONE);
                bgScroll1.setVisibility(View.GONE);


                break;

            case R.id.photosImg:
            case R.id.userFonts:
                sekLayout.setVisibility(View.GONE);

                bgScroll.setVisibility(View.GONE);
                bgScroll1.setVisibility(View.GONE);


                break;
        }
    }

    /**
     * Builds a 4x5 color matrix that keeps every channel and adds i to red, green and blue,
     * leaving alpha alone.
     */
    public static ColorMatrixColorFilter createBrightnessFilter(int i) {

        ColorMatrix colorMatrix = new ColorMatrix();
        float[] arr = new float[20];
        // Rows are red, green, blue and alpha; the fifth entry of each row is a constant offset.
        // With i = 50 a pixel (100,120,130) becomes (150,170,180), and sums above 255 are clamped.
        arr[0] = 1;
        arr[1] = 0;
        arr[2] = 0;
        arr[3] = 0;
        arr[4] = i;
        arr[5] = 0;
        arr[6] = 1;
        arr[7] = 0;
        arr[8] = 0;
        arr[9] = i;
        arr[10] = 0;
        arr[11] = 0;
        arr[12] = 1;
        arr[13] = 0;
        arr[14] = i;
        arr[15] = 0;
        arr[16] = 0;
        arr[17] = 0;
        arr[18] = 1;
        arr[19] = 0;
        colorMatrix.set(arr);


        return new ColorMatrixColorFilter(colorMatrix);

    }

    /**
     * Dispatches each registered view by id; most branches first call hidePanels with the same
     * view so only the tool's own panel stays open.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.arrowBackBtn:
                finish();
                break;
            case R.id.stickers:
                // Request code 4 starts a chain: a RESULT_OK back from the sticker screen opens
                // StickerColorEffect, whose result code 100 adds a ClipArt in onActivityResult.
                startActivityForResult(new Intent(this, StickersActivity.class), 4);
                if (adInterstitial != null && adInterstitial.isAdLoaded()) {
                    adInterstitial.show();
                }
                hidePanels(v);
                break;


            case R.id.btndone:
                clearClipArtSelection();
                editModeListener.exitEditMode();
                hidePanels(v);

                // The frame is captured after the clip-art selections are cleared and the text
                // sticker leaves edit mode, so no selection marks end up in the saved image. The
                // capture is trimmed and can be null if the frame is fully transparent.
                AppConstants.shareBitmap = captureView(mainFrame);
                saveBitmapToCache(AppConstants.shareBitmap);
                startActivity(new Intent(this, ShareActivity.class));
                showInterstitial();
                Toast.makeText(this, "Image has been saved", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btnShare:
                hidePanels(v);
                // Share snapshots the whole rootLayout at full size without trimming, unlike the
                // done button, which trims its capture of mainFrame.
                ImageHolder.thumbnail = captureLayout(rootLayout);
                Bitmap bitmap = ImageHolder.thumbnail;

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any transparency and keeps maximum detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                // The share file has a fixed name at the external storage root, so each share
                // overwrites the previous one.
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Man HairStyle Editor.jpg");
                try {
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The shared URI is the file just written.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                startActivity(Intent.createChooser(intent, "Share Image"));
                break;

            case R.id.btnBackgrounds:
                showToolPanel(v);
                hidePanels(v);
                // The gallery pick returns with request code 184 and replaces the background image
                // in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 184);
                break;

            case R.id.btnEffects:
                showToolPanel(v);
                hidePanels(v);
                bgScroll1.setVisibility(View.VISIBLE);

                // Runs the effects setup again, so the thumbnails are rebuilt from initialBitmap
                // each time the panel is opened.
                initEffectViews();

                break;
            case R.id.userFonts:
                hidePanels(v);
                // A new dialog is built on each tap; its onCreate rebinds the activity's text
                // fields to the new dialog's views.
                textDialog = new TextDailog(this);
                // A transparent window background makes only the dialog layout's own drawing
                // visible.
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();

                break;


            case R.id.btnop:
                showToolPanel(v);
                hidePanels(v);

                // The bar listeners are attached only once this button has been tapped; tapping it
                // again replaces them, since a SeekBar holds one change listener.
                brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                        // Each change swaps in a new filter, so brightness is not cumulative:
                        // progress 40 always means an offset of 40 per channel from the unfiltered
                        // photo.
                        cutImage.setColorFilter(createBrightnessFilter(i));

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }


                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Progress maps onto view alpha over 0 to 255, so progress 128 gives about
                        // 0.5 and 0 makes the photo invisible but still touchable.
                        cutImage.setAlpha(i / 255.0f);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                });

                break;

            case R.id.main_frm:
                //whenever other portion is clicked,hide the remove sticker button..
                editModeListener.exitEditMode();
                break;
            case R.id.photosImg:
                hidePanels(v);
                onSelectImageClick(v);
                break;
        }
    }

    /**
     * Creates the ad client interstitial and configures placement, type, server, look and refresh
     * through a ParamsType map; the listener only logs its callbacks.
     */
    public void setupAds() {
        adInterstitial = new AdClientInterstitial(this);

        // Raw Map types let the configuration mix strings, ints and a nested map as values under
        // one key type.
        Map params = new HashMap<ParamsType, Object>();
        params.put(ParamsType.AD_PLACEMENT_KEY,
                getResources().getString(R.string.adclint_interstitial));
        params.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        params.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        params.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
        params.put(ParamsType.TEXT_ALIGN, "center");
        params.put(ParamsType.REFRESH_INTERVAL, 30);
        Map custom = new HashMap<String, String>();
        custom.put("param", "1234");
        params.put(ParamsType.CUSTOM, custom);
        adInterstitial.setConfiguration(params);

        adInterstitial.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            public void onFailedToReceiveAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            public void onLoadingAd(AbstractAdClientView abstractAdClientView, String url) {
                if (adInterstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            public void onClickedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");
            }

            public void onClosedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });
    }

    /**
     * Forwards resume to the interstitial so it can restart what it paused in onPause.
     */
    protected void onResume() {
        super.onResume();
        if (adInterstitial != null) {
            adInterstitial.resume();
        }
    }

    /**
     * The interstitial is paused before super.onPause, while the activity is still fully running.
     */
    protected void onPause() {
        if (adInterstitial != null) {
            adInterstitial.pause();
        }
        super.onPause();
    }

    /**
     * The interstitial is destroyed before super.onDestroy so it releases its resources while the
     * activity still exists.
     */
    protected void onDestroy() {
        if (adInterstitial != null) {
            adInterstitial.destroy();
        }
        super.onDestroy();
    }


    /**
     * Saves the bitmap as a timestamped JPEG in the app folder and asks the media scanner to index it.
     */
    private void saveBitmapToCache(Bitmap finalBitmap) {
        // Writes under a folder named by AppConstants.appTitle at the external storage root,
        // creating it if needed; mkdirs returning false because the folder already exists is
        // harmless.
        Log.v("TAG", "saveImageInCache is called");
        File root = Environment.getExternalStorageDirectory();
        File appDir = new File(root.getAbsolutePath() + "/" + AppConstants.appTitle);
        appDir.mkdirs();
        // Names have one-second resolution, so two saves in the same second share a name and the
        // second overwrites the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp + ".jpeg";
        File file = new File(appDir, fileName);
        file.renameTo(file);
        String cacheUri = "file://" + root.getAbsolutePath() + "/" + AppConstants.appTitle + "/" + fileName;
        // Publishes the absolute path of the saved file through the shared AppConstants.imagePath.
        AppConstants.imagePath = root.getAbsolutePath() + "/" + AppConstants.appTitle + "/" + fileName;
        Log.d("cache uri=", cacheUri);
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The media scan broadcast lets gallery apps index the new JPEG; it is only sent after
            // the file was written without an exception.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            this.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * create bitmap from view and returns it
     */
    private Bitmap captureView(View view) {
        // The view must already be laid out, since Bitmap.createBitmap rejects a zero width or
        // height; draw paints the view and all of its children into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // The result is trimmed to the drawn pixels and is null when every pixel is transparent.
        return trimTransparent(bitmap);
    }

    /**
     * Finds the bounding box of all pixels with alpha above zero by scanning every pixel; in a 4x3
     * bitmap whose only visible pixels are (1,1) and (2,2) the result is the 2x2 region starting
     * at (1,1).
     */
    Bitmap trimTransparent(Bitmap bm) {
        // Assume there is a bitmap, bm, that can be transparent.
        // Find the first and last non-transparent pixels
        int firstX = bm.getWidth();
        int firstY = bm.getHeight();
        int lastX = -1;
        int lastY = -1;

        for (int y = 0; y < bm.getHeight(); y++) {
            for (int x = 0; x < bm.getWidth(); x++) {
                // Get the alpha value at (x,y).
                // It is shifted to bring the lowest byte to an int with range 0-255.
                int alpha = (bm.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {   // pixel is not 100% transparent
                    if (x < firstX)
                        firstX = x;
                    if (x > lastX)
                        lastX = x;
                    if (y < firstY)
                        firstY = y;
                    if (y > lastY)
                        lastY = y;
                }
            }
        }
        // With no visible pixel, lastX stays -1 below firstX, which is how the fully transparent
        // case is detected.
        if(lastX>=firstX && lastY>=firstY)
            return Bitmap.createBitmap(bm, firstX, firstY, lastX - firstX + 1, lastY - firstY + 1);
        else
            return null;
    }

    /**
     * capture LinearLayout and returns bitmap
     */
    private Bitmap captureLayout(LinearLayout layout) {
        // Draws the whole layout at its laid-out size, keeping transparent margins, and returns it
        // as is.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(),
                layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        // Invalidating after the draw asks for a fresh on-screen redraw of the layout.
        layout.invalidate();
        return bitmap;
    }

    ImageView stickersButton;


    /**
     * Opens the crop library's source chooser; its result comes back to onActivityResult with
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 is the image picker. If reading the URI needs a permission check, the URI is
        // kept in cropUri and the permission is requested; once it is granted, cropping starts
        // with cropUri. Otherwise cropping starts right away.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            // getPickImageResultUri resolves the picked source, such as a camera capture or a
            // gallery item, to one URI.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                cropUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                startCrop(imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The crop screen's result (203) carries the cropped file's Uri.
            cutImage.setImageURI(CropImage.getActivityResult(data).getUri());
            // The next effects setup takes the new photo as the original.
            initialBitmap = null;
        }


    ///////////////////////////////Clip arts/////////////////////////////////////////////


        if (requestCode == 300 && resultCode == RESULT_OK) {

            // Request code 300 adds a new, empty ClipArt on top of textLayer and gives it the next
            // id from nextClipId.
            currentClipArt = new ClipArt(this);
            textLayer.addView(currentClipArt);
            // Each new clip art replaces the layer's touch listener; returning false keeps the
            // touch flowing to the children after selections are cleared.
            textLayer.setOnTouchListener((new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    clearClipArtSelection();
                    return false;
                }
            }));


            // Post-increment: the first clip art gets 1000 and nextClipId becomes 1001.
            currentClipArt.setId(nextClipId++);

            currentClipArt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clearClipArtSelection();

                }
            });


        }

//////////////////////////////////////////////////////////////////////////////


        if (requestCode == 4 && resultCode == RESULT_OK) {
            // Request code 100 is reused as the result code that the next block checks when this
            // screen returns.
            startActivityForResult(new Intent(this, StickerColorEffect.class), 100);
        }


        // This test looks only at the result code, so any child activity finishing with code 100
        // adds a clip art, whatever the request code was.
        if (resultCode == 100) {
            currentClipArt = new ClipArt(this);
            textLayer.addView(currentClipArt);
            textLayer.setOnTouchListener((new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    clearClipArtSelection();
                    return false;
                }
            }));
            lastClipArt = currentClipArt;
            lastClipId = nextClipId;

            // Same effect as nextClipId++: the view takes the current id and the counter moves on
            // by one, with lastClipArt and lastClipId remembering the newest clip art.
            nextClipId = lastClipId + 1;
            lastClipArt.setId(lastClipId);

            currentClipArt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clearClipArtSelection();

                }
            });

        }

        // Request code 184 is the gallery pick started by the backgrounds button.
        if ((requestCode == 184 && resultCode == RESULT_OK) && (data != null)) {
            Uri uri = data.getData();
            // The DATA column of the media store holds the file path, which BitmapFactory can
            // decode directly.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
            cursor.close();
            // decodeFile loads the image at full resolution and returns null for an unreadable
            // path, which leaves the view with no image.
            backgroundImage.setImageBitmap(BitmapFactory.decodeFile(imgDecodableString));
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the storage permission request in onActivityResult; cropUri holds
        // the picked image, and a denial leaves the crop unstarted.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(cropUri);
        }
    }

    private void startCrop(Uri imageUri) {
        // The crop screen shows guidelines and allows multi-touch; its result comes back with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true).start(this);
    }


    private TextDailog textDialog;


    ////////////////////////////////////////////////////Text Tool dilog/////////////////////////////////////////////////////


    public class TextDailog extends Dialog implements android.view.View.OnClickListener {

        /**
         * Context used for fonts, toasts and the keyboard service inside the dialog.
         */
        public Activity hostActivity;


        /**
         * Being an inner class, the dialog writes straight into the activity's fields, such as
         * previewText, textBitmap and textContent.
         */
        public TextDailog(Activity activity) {
            super(activity);
            this.hostActivity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // As with the activity, the no-title feature has to be requested before setContentView
            // in this dialog's onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.custom_dailog);
            // Rebinds the activity-level text fields to this dialog's views, replacing any
            // references from an earlier dialog.
            textInput = (EditText) findViewById(R.id.ET_text);
            editLayer = (LinearLayout) findViewById(R.id.ll_Editlayer);

            textDoneButton = (TextView) findViewById(R.id.ed_done);
            textDoneButton.setOnClickListener(this);
            previewText = (TextView) findViewById(R.id.TV_Text);
            closeButton = (ImageView) findViewById(R.id.dailog_close);
            colorPickButton = (ImageView) findViewById(R.id.colorpic);
            closeButton.setOnClickListener(this);
            colorPickButton.setOnClickListener(this);
            editTextButton = (ImageView) findViewById(R.id.edittxt);
            editTextButton.setOnClickListener(this);
            gradientButton = (TextView) findViewById(R.id.btn);
            styleGroup = (RadioGroup) findViewById(R.id.rg);
            textFrame = (FrameLayout) findViewById(R.id.FLText);
            settingsLayer = (LinearLayout) findViewById(R.id.setdata);
            cancelButton = (ImageView) findViewById(R.id.imageView1);

            // fontList must be filled before the adapter is created, because the adapter gets this
            // list.
            loadFontList();
            fontSpinner = (Spinner) findViewById(R.id.spinnerFont);
            fontAdapter = new FontAdapter(hostActivity, fontList, "Font");
            fontSpinner.setAdapter(fontAdapter);

            fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Positions 0 to 10 map to font1 to font11, the same order loadFontList uses;
                    // any other position keeps the current typeface.
                    if (i == 0) {
                        previewText.setTypeface(FontProvider.font1(hostActivity));
                    } else if (i == 1) {
                        previewText.setTypeface(FontProvider.font2(hostActivity));
                    } else if (i == 2) {
                        previewText.setTypeface(FontProvider.font3(hostActivity));
                    } else if (i == 3) {
                        previewText.setTypeface(FontProvider.font4(hostActivity));
                    } else if (i == 4) {
                        previewText.setTypeface(FontProvider.font5(hostActivity));
                    } else if (i == 5) {
                        previewText.setTypeface(FontProvider.font6(hostActivity));
                    } else if (i == 6) {
                        previewText.setTypeface(FontProvider.font7(hostActivity));
                    } else if (i == 7) {
                        previewText.setTypeface(FontProvider.font8(hostActivity));
                    } else if (i == 8) {
                        previewText.setTypeface(FontProvider.font9(hostActivity));
                    } else if (i == 9) {
                        previewText.setTypeface(FontProvider.font10(hostActivity));
                    } else if (i == 10) {
                        previewText.setTypeface(FontProvider.font11(hostActivity));
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Keeps the preview's starting text from the layout, taken before the user types
            // anything.
            originalText = previewText.getText().toString();

            sizeBar = (SeekBar) findViewById(R.id.size);
            // Sizes range from 0 to 70; progress 30 matches the textSize default, and 0 makes the
            // text disappear.
            sizeBar.setMax(70);
            sizeBar.setProgress(30);//default size
            sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // TextView.setTextSize(float) takes sp, so progress 30 means 30 sp.
                    textSize = i;
                    previewText.setTextSize(textSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            gradientButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gradient is sized to the preview's current pixel size, so it covers the
                    // text as laid out at the moment of the tap.
                    textWidth = previewText.getWidth();
                    textHeight = previewText.getHeight();
                    Point boundaries = new Point(textWidth, textHeight);
                    textShaderFactory = new GradientFactory(hostActivity, boundaries);
                    // nextInt(3) picks 0, 1 or 2 with equal chance, choosing linear, radial or
                    // sweep.
                    int gradientIndex = random.nextInt(3);
                    if (gradientIndex == 0) {
                        textShader = textShaderFactory.createLinearGradient();
                        previewText.setText(textContent);
                    } else if (gradientIndex == 1) {
                        textShader = textShaderFactory.createRadialGradient();
                        previewText.setText(textContent);
                    } else {
                        textShader = textShaderFactory.createSweepGradient();
                        previewText.setText(textContent);
                    }
                    // The preview is switched to a software layer before its paint gets the
                    // shader.
                    previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // Setting the shader on the paint colors the text glyphs with the gradient in
                    // place of the plain text color until the color picker clears it.
                    previewText.getPaint().setShader(textShader);
                }
            });

            styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Normal removes any mask filter; emboss and deboss use different light
                    // direction vectors, specular values and blur radii for a raised or sunken
                    // look.
                    if (checkedId == R.id.rb_normal) {
                        previewText.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        EmbossMaskFilter embosser = new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f, 8, 7);
                        previewText.getPaint().setMaskFilter(embosser);
                    } else if (checkedId == R.id.rb_deboss) {
                        EmbossMaskFilter embosser = new EmbossMaskFilter(new float[]{0, -1, .5f}, 0.8f, 13, 7);
                        previewText.getPaint().setMaskFilter(embosser);
                    }
                }
            });
            // Cancel dismisses without making a sticker, so the styled text is dropped.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }


        /**
         * Handles the dialog's own buttons: edit shows the input, done applies the text, color
         * opens the picker and close turns the preview into a sticker.
         */
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.dailog_close:

                    // The capture must happen before dismiss, while textFrame is still laid out;
                    // the bitmap is trimmed to its drawn pixels.
                    textBitmap = captureViewBitmap(textFrame);
                    addStickerFromText();
                    dismiss();
                    break;

                case R.id.edittxt:
                    // Shows the input row and hides the close button and settings so the text is
                    // edited on its own.
                    editLayer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                    settingsLayer.setVisibility(View.GONE);

                    break;
                case R.id.ed_done:

                    // An empty input only shows an error on the field and leaves the dialog in
                    // edit mode.
                    if (textInput.getText().toString().isEmpty()) {
                        textInput.setError("Please Enter Text");
                    } else {
                        // Hides the soft keyboard using the done button's window token before the
                        // editor row is hidden.
                        InputMethodManager inputMethodManager = (InputMethodManager) hostActivity.getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(textDoneButton.getWindowToken(), 0);
                        editLayer.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        settingsLayer.setVisibility(View.VISIBLE);
                        // After the panels switch, the typed text moves into the preview and the
                        // input is cleared for the next edit.
                        applyEditedText();
                    }
                    break;

                case R.id.colorpic:
                    // The picker is refused while the preview text is empty, since there would be
                    // nothing to color.
                    if (previewText.getText().toString().isEmpty()) {
                        Toast.makeText(hostActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        showColorPicker();
                    }
                    break;
            }
        }

        // copies the typed text into the preview and clears the input
        private void applyEditedText() {
            // textContent is what the gradient button writes back into the preview when it applies
            // a shader.
            textContent = textInput.getText().toString();
            previewText.setText(textInput.getText().toString());
            textInput.getText().clear();

        }

        private void showColorPicker() {
            // Density 12 sets how many color samples the picker wheel offers; only the OK button
            // applies a color.
            ColorPickerBuilder.with(PoliceDressActivity.this).initialColor(pickerColor).density(12).setOnColorSelectedListener(new ColorSelectedListener() {
                @Override
                public void onColorSelected(int selectedColor) {


                }
            }).setPositiveButton("ok", new ColorPickerClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                    // The mask filter and shader are cleared first, otherwise the gradient would
                    // still cover the new solid color.
                    previewText.getPaint().setMaskFilter(null);
                    previewText.getPaint().setShader(null);
                    previewText.setTextColor(selectedColor);

                    // Builds a hex list of the non-null colors, so 0xFFFF0000 becomes the line
                    // #FFFF0000.
                    StringBuilder colors = null;
                    if (allColors != null) {

                        for (Integer color : allColors) {
                            if (color == null) continue;

                            if (colors == null)
                                colors = new StringBuilder("Color List:");

                            colors.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                        }
                    }
                }
            }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).showColorEdit(true).setColorEditTextColor(getResources().getColor(R.color.colorPrimary)).build().show();

        }

        private void addStickerFromText() {
            // Wraps textBitmap in a StickerView and hooks delete, edit and bring-to-front into
            // stickerViews and mainFrame.
            final StickerView sticker = new StickerView(PoliceDressActivity.this);

            sticker.setBitmap(textBitmap);
            sticker.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDelete() {
                    // Deleting removes the sticker from both the list and the frame, so the two
                    // stay in step.
                    stickerViews.remove(sticker);
                    mainFrame.removeView(sticker);
                }

                @Override
                public void onEdit(StickerView view) {
                    // Switching edit mode uses the current activeSticker, which is set for every
                    // sticker made here by selectSticker.
                    activeSticker.setInEdit(false);
                    activeSticker = view;
                    activeSticker.setInEdit(true);
                }

                @Override
                public void onTop(StickerView view) {
                    // Moves the sticker to the end of the list: [A,B,C] with A on top becomes
                    // [B,C,A]; only stickerViews is reordered here, not mainFrame's children.
                    int currentIndex = stickerViews.indexOf(view);
                    int maxIndex = stickerViews.size() - 1;
                    if (currentIndex == maxIndex) {
                        return;
                    }

                    View flipSticker = stickerViews.remove(currentIndex);
                    stickerViews.add(stickerViews.size(), flipSticker);
                }

            });
            // The sticker fills the whole frame, so it can be moved anywhere within mainFrame.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mainFrame.addView(sticker, p);
            stickerViews.add(sticker);

            // A new sticker starts in edit mode and takes that state away from the previous one.
            selectSticker(sticker);
        }

        private void selectSticker(final StickerView sticker) {
            // Clearing the old sticker first leaves only the new one showing edit controls.
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }

            activeSticker = sticker;
            activeSticker.setInEdit(true);
        }

        /**
         * Same bounding-box trim as the activity's version: each pixel with alpha above zero
         * widens the box, and a fully transparent bitmap gives null.
         */
        Bitmap trimTransparent(Bitmap bm) {
            // Assume there is a bitmap, bm, that can be transparent.
            // Find the first and last non-transparent pixels
            int firstX = bm.getWidth();
            int firstY = bm.getHeight();
            int lastX = -1;
            int lastY = -1;

            for (int y = 0; y < bm.getHeight(); y++) {
                for (int x = 0; x < bm.getWidth(); x++) {
                    // Get the alpha value at (x,y).
                    // It is shifted to bring the lowest byte to an int with range 0-255.
                    int alpha = (bm.getPixel(x, y) >> 24) & 255;
                    if (alpha > 0) {   // pixel is not 100% transparent
                        if (x < firstX)
                            firstX = x;
                        if (x > lastX)
                            lastX = x;
                        if (y < firstY)
                            firstY = y;
                        if (y > lastY)
                            lastY = y;
                    }
                }
            }

            // lastX staying -1 while firstX stays at the width is how no visible pixel is
            // detected.
            if (lastX < firstX || lastY < firstY) {
                return null;  // image is 100% transparent
            }

            // Bounds are inclusive, so visible pixels from x 3 to x 7 give a width of 5.
            int w = lastX - firstX + 1;
            int h = lastY - firstY + 1;
            Bitmap newBm = Bitmap.createBitmap(bm, firstX, firstY, w, h);
            // Now new image has just the drawn pixels with the transparent
            // pixels trimmed.
            return newBm;
        }

        private Bitmap captureViewBitmap(View view) {
            // Draws the text frame at its laid-out size and trims it, so the sticker bitmap holds
            // only the drawn text.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return trimTransparent(bitmap);
        }


        private void loadFontList() {
            // Built fresh for each dialog; the order here must match the index mapping in the font
            // spinner listener.
            fontList = new ArrayList<Typeface>();
            fontList.add(FontProvider.font1(getApplicationContext()));
            fontList.add(FontProvider.font2(getApplicationContext()));
            fontList.add(FontProvider.font3(getApplicationContext()));
            fontList.add(FontProvider.font4(getApplicationContext()));
            fontList.add(FontProvider.font5(getApplicationContext()));
            fontList.add(FontProvider.font6(getApplicationContext()));
            fontList.add(FontProvider.font7(getApplicationContext()));
            fontList.add(FontProvider.font8(getApplicationContext()));
            fontList.add(FontProvider.font9(getApplicationContext()));
            fontList.add(FontProvider.font10(getApplicationContext()));
            fontList.add(FontProvider.font11(getApplicationContext()));

        }

    }




    /////////////////////////////////////////////////////Text Dailog Work End///////////////////////////////////////////////////////////



    RelativeLayout textLayer;


/////////////////////////////////////Add Effects To Images///////////////////////////////////////


    private void initEffectViews() {

        // Looks up the fourteen effect thumbnails and then schedules their images and click
        // handlers.
        effectView1 = (ImageView) findViewById(R.id.effect1);
        effectView2 = (ImageView) findViewById(R.id.effect2);
        effectView3 = (ImageView) findViewById(R.id.effect3);
        effectView4 = (ImageView) findViewById(R.id.effect4);
        effectView5 = (ImageView) findViewById(R.id.effect5);
        effectView6 = (ImageView) findViewById(R.id.effect6);
        effectView7 = (ImageView) findViewById(R.id.effect7);
        effectView8 = (ImageView) findViewById(R.id.effect8);
        effectView9 = (ImageView) findViewById(R.id.effect9);
        effectView10 = (ImageView) findViewById(R.id.effect10);
        effectView11 = (ImageView) findViewById(R.id.effect11);
        effectView12 = (ImageView) findViewById(R.id.effect12);
        effectView13 = (ImageView) findViewById(R.id.effect13);
        effectView14 = (ImageView) findViewById(R.id.effect14);

        setupEffectClicks();
    }

    private void setupEffectClicks() {
        // Posted so it runs after cutImage has its drawable. The drawable must be a BitmapDrawable
        // or the cast throws. The photo is taken only while there is none, so a tinted image
        // never becomes the original when the effects button is tapped again.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if (initialBitmap == null) {
                    initialBitmap = ((BitmapDrawable) cutImage.getDrawable()).getBitmap();
                }
                sourceBitmap = initialBitmap;
                // One 90x90 filtered thumbnail is the base for all previews, so the tints are
                // computed on a small bitmap rather than the full photo.
                thumbnailBitmap = Bitmap.createScaledBitmap(initialBitmap, 90, 90, true);
                effectView1.setImageBitmap(thumbnailBitmap);
                // Thumbnails 2 to 14 each show one fixed tint that the matching click applies to
                // the full photo.
                effectView2.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(188, 143, 143)));
                effectView3.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(205, 92, 92)));
                effectView4.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(205, 133, 63)));
                effectView5.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(0, 255, 127)));
                effectView6.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(186, 85, 211)));
                effectView7.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(216, 191, 216)));
                effectView8.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(255, 128, 114)));
                effectView9.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(238, 232, 170)));
                effectView10.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(184, 134, 11)));
                effectView11.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(143, 143, 143)));
                effectView12.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(255, 69, 0)));
                effectView13.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(244, 164, 96)));
                effectView14.setImageBitmap(ColorFilter.tint(thumbnailBitmap, Color.rgb(255, 105, 180)));

                effectView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first thumbnail restores the photo saved before any tint and makes
                        // it the tint source again.
                        cutImage.setImageBitmap(initialBitmap);
                        sourceBitmap = ((BitmapDrawable) cutImage.getDrawable()).getBitmap();
                    }

                });

                effectView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tints always start from sourceBitmap, not from what is shown, so tapping
                        // two tints in a row shows only the second one.
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(188, 143, 143)));
                    }
                });

                effectView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(205, 92, 92)));
                    }
                });
                effectView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(205, 133, 63)));
                    }
                });
                effectView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(0, 255, 127)));
                    }
                });
                effectView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(186, 85, 211)));
                    }
                });
                effectView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(216, 191, 216)));
                    }
                });
                effectView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(255, 128, 114)));
                    }
                });
                effectView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(238, 232, 170)));
                    }
                });
                effectView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(184, 134, 11)));
                    }
                });
                effectView11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(143, 143, 143)));
                    }
                });
                effectView12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(255, 69, 0)));
                    }
                });
                effectView13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(244, 164, 96)));
                    }
                });
                effectView14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cutImage.setImageBitmap(ColorFilter.tint(sourceBitmap, Color.rgb(255, 105, 180)));
                    }
                });
            }
        });
    }

    /**
     * finish after super.onBackPressed closes this activity even if the default back handling did
     * not.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    /**
     * Builds the Google interstitial with the ad unit id from resources; on close its listener
     * loads the next ad, so one is usually ready for the next show.
     */
    private InterstitialAd createInterstitial() {
        // Create an ad.
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Set ad listener.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Load the next ad.
                loadInterstitial();
            }

            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }
        });
        return interstitial;
    }

    /**
     * Starts an asynchronous load; showInterstitial checks isLoaded, so calls before the load
     * finishes show nothing.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        googleInterstitial.loadAd(adRequest);
    }

    /**
     * Shows the Google interstitial after a save; if it is not loaded yet the call does nothing
     * and no ad appears.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (googleInterstitial != null && googleInterstitial.isLoaded()) {
            googleInterstitial.show();
        }
    }

    private void doNothing() {
    }
}
