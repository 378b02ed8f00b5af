/*
 * Lets the user pick a four-cornered region of a page image and saves it as a straightened
 * picture. Loading and each rotation start CropTask, whose background step fits the image to the
 * frame and builds OpenCV matrices at preview and full size. It then searches the preview for
 * right-angled four-sided shapes, using Canny edges and plain thresholds on each colour channel.
 * The candidates go into quads, the first is drawn in the PolygonView, and the next-shape control
 * cycles through the rest. On done, the corners are scaled back to full size, warped and written
 * as scanned.jpg, and the image read back from Paths.scannedImage goes to AllPDFApplication or on
 * to ExtractTextFromImageActivity, depending on cropMode.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.obravia.scanner.pdfreader4.view.PolygonView;
import com.pdf.editor.pdfviewer.pdfreader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import app.elvifen.ElviFen;
import vision.scan.util.Paths;

/**
 * Handles its own clicks; every Mat, Bitmap and candidate list below is replaced on each CropTask
 * run, so they describe the image most recently processed.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Map keys from collectEdgeQuads in the order each was first filled, each key held once;
     * maxKey picks the best of them.
     */
    public List<Integer> edgeQuadKeys;
    /**
     * Copy of sourceBitmap fitted inside sourceFrame; polygon coordinates live in its pixel space.
     */
    public Bitmap scaledBitmap;
    public Button doneButton;
    public ImageView resultImageView;
    public ProgressBar progressBar;
    public LinearLayout rotateLeftLayout;
    public LinearLayout rotateRightLayout;
    public LinearLayout optionLayout;
    public LinearLayout nextShapeLayout;
    /**
     * First entry of quads, shown when processing ends.
     */
    public MatOfPoint detectedQuad;
    /**
     * Full-size image being cropped, taken from AllPDFApplication and replaced by each rotation.
     */
    public Bitmap sourceBitmap;
    public ImageView backButton;
    public PolygonView polygonView;
    public RelativeLayout sourceFrame;
    public ImageView sourceImageView;
    /**
     * Scratch buffer reused for every Canny and threshold result; it has the preview size, which
     * findCrop also uses for its margin and area limits.
     */
    public Mat edges;
    /**
     * Full-size pixels in BGR order; cropAndSave warps from this matrix.
     */
    public Mat originalMat;
    public Mat scaledMat;
    // factor from the preview size to the full-size image
    public float scale;
    public File outputDir;
    /**
     * Candidate shapes in display order; quadIndex selects the one shown.
     */
    public List<MatOfPoint> quads;
    /**
     * Index into AllPDFApplication.drawables, used only when cropMode is 0.
     */
    public int position = 0;
    /**
     * 0 edits a drawables entry, 1 hands the crop back through bitmapCrop, and any other value
     * opens ExtractTextFromImageActivity afterwards.
     */
    public int cropMode = 0;
    public int quadIndex = 0;

    /**
     * Runs processBitmap off the UI thread with the progress bar shown meanwhile, then shows the
     * preview and resizes polygonView to match it.
     */
    public class CropTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;

        public CropTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            CropActivity.this.processBitmap(bitmap);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressBar.setVisibility(View.GONE);
            // polygonView gets the preview size plus the dimen value on every side, so a 600x800
            // preview with a 20 px margin gives 640x840, kept centred over the image.
            int dimension = (int) getResources().getDimension(R.dimen.nx);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scaledBitmap.getWidth() + (dimension * 2), scaledBitmap.getHeight() + (dimension * 2));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sourceImageView.setImageBitmap(scaledBitmap);
                    polygonView.setLayoutParams(layoutParams);
                    polygonView.invalidate();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a6);
        initViews();
        ElviFen.show(this, 5);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.n_) {
            // The full-size image is rotated and fed back through processBitmap, so originalMat
            // and the crop keep its resolution.
            sourceBitmap = rotateBitmap(sourceBitmap, -90);
            new CropTask(sourceBitmap).execute();
        } else if (id == R.id.na) {
            // Same as the branch above but a quarter turn the other way; both swap the bitmap's
            // width and height, and the rerun recomputes scale and every candidate.
            sourceBitmap = rotateBitmap(sourceBitmap, 90);
            new CropTask(sourceBitmap).execute();
        } else if (id == R.id.n4) {
            if (quads.size() > 0) {
                // cycle to the next detected shape, on the UI thread before the redraw below
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CropActivity.this.quadIndex++;
                        // Wraps past the last candidate, so with three candidates the index runs
                        // 0, 1, 2, 0.
                        if (CropActivity.this.quadIndex >= CropActivity.this.quads.size()) {
                            CropActivity.this.quadIndex = 0;
                        }
                        Log.e("idasdfe", CropActivity.this.quadIndex + "                ss");
                        CropActivity.this.showQuad(CropActivity.this.quads.get(CropActivity.this.quadIndex));
                    }
                });
            }
            polygonView.invalidate();
        } else if (id == R.id.jn) {
            // In mode 1 the shared bitmapCrop is cleared on back, so the caller finds no crop.
            if (cropMode == 1) {
                AllPDFApplication.bitmapCrop = null;
            }
            finish();
        } else if (id == R.id.d_) {
            // Does nothing unless polygonView accepts the current corners.
            if (polygonView.isValidShape(polygonView.getPoints())) {
                progressBar.setVisibility(View.VISIBLE);
                // The crop runs on the AsyncTask pool; view changes go back through runOnUiThread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        SparseArray<PointF> points = polygonView.getPoints();
                        // cropAndSave maps corners 0 to 3 onto the top-left, top-right,
                        // bottom-left and bottom-right of its output; each is multiplied by scale,
                        // so a preview x of 120 with scale 3 becomes 360 in originalMat.
                        float x0 = Objects.requireNonNull(points.get(0)).x * scale;
                        float x1 = Objects.requireNonNull(points.get(1)).x * scale;
                        float x2 = Objects.requireNonNull(points.get(2)).x * scale;
                        float x3 = Objects.requireNonNull(points.get(3)).x * scale;
                        float y0 = Objects.requireNonNull(points.get(0)).y * scale;
                        float y1 = Objects.requireNonNull(points.get(1)).y * scale;
                        float y2 = Objects.requireNonNull(points.get(2)).y * scale;
                        float y3 = Objects.requireNonNull(points.get(3)).y * scale;
                        CropActivity.this.cropAndSave(CropActivity.this.originalMat, x0, y0, x1, y1, x2, y2, x3, y3);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                // The result is read back through resultImageView from
                                // Paths.scannedImage, and its drawable's bitmap is the one handed
                                // on.
                                resultImageView.setImageURI(Uri.parse(Paths.scannedImage));
                                Bitmap bitmap = ((BitmapDrawable) resultImageView.getDrawable()).getBitmap();
                                // Mode 0 replaces the drawables entry at position and closes; a
                                // null bitmap only shows a toast and keeps the screen open.
                                if (cropMode == 0) {
                                    if (bitmap != null) {
                                        AllPDFApplication.drawables.get(position).setBitmap(bitmap);
                                        finish();
                                        return;
                                    }
                                    Toast.makeText(CropActivity.this, "bitmap null", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // For every other mode the crop is stored in bitmapCrop; mode 1
                                // ends here, while the rest open text extraction and close this
                                // screen.
                                AllPDFApplication.bitmapCrop = bitmap;
                                if (cropMode == 1) {
                                    finish();
                                    return;
                                }
                                startActivity(new Intent(CropActivity.this, ExtractTextFromImageActivity.class));
                                finish();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Reads the mode and source bitmap from the intent and shared application state, closes at
     * once when there is no bitmap, then wires views and listeners.
     */
    public final void initViews() {
        this.cropMode = getIntent().getIntExtra("bitmap sticker crop", 0);
        if (this.cropMode == 0) {
            this.position = getIntent().getIntExtra("position bitmap edit", 0);
            // Reads the same extra as position, so both always agree.
            this.sourceBitmap = AllPDFApplication.drawables.get(getIntent().getIntExtra("position bitmap edit", 0)).getBitmap();
        } else {
            this.sourceBitmap = AllPDFApplication.bitmapCrop;
        }
        // Without a bitmap there is nothing to crop, and returning skips the view setup below.
        if (this.sourceBitmap == null) {
            finish();
            return;
        }
        this.rotateLeftLayout = findViewById(R.id.n_);
        this.rotateLeftLayout.setOnClickListener(this);
        this.rotateRightLayout = findViewById(R.id.na);
        this.rotateRightLayout.setOnClickListener(this);
        this.optionLayout = findViewById(R.id.mu);
        this.optionLayout.setOnClickListener(this);
        this.nextShapeLayout = findViewById(R.id.n4);
        this.nextShapeLayout.setOnClickListener(this);
        this.progressBar = findViewById(R.id.nc);
        this.resultImageView = findViewById(R.id.kl);
        this.outputDir = Environment.getExternalStorageDirectory();
        this.outputDir = new File(Paths.folder);
        // Creates the output folder, with parents, when absent; cropAndSave writes into it.
        if (!this.outputDir.exists()) {
            this.outputDir.mkdirs();
        }
        this.doneButton = findViewById(R.id.d_);
        this.doneButton.setOnClickListener(this);
        this.backButton = findViewById(R.id.jn);
        this.backButton.setOnClickListener(this);
        this.sourceFrame = findViewById(R.id.vm);
        this.polygonView = findViewById(R.id.s0);
        this.sourceImageView = findViewById(R.id.ki);
        // Posting waits until sourceFrame has been laid out, so processBitmap reads its real width
        // and height instead of zero.
        this.sourceFrame.post(new Runnable() {
            @Override
            public void run() {
                new CropTask(CropActivity.this.sourceBitmap).execute();
            }
        });
    }

    /**
     * Rebuilds every matrix and the candidate list from the given bitmap; it runs in
     * doInBackground and must come after layout, since the preview is fitted to sourceFrame's
     * size.
     */
    public final void processBitmap(Bitmap bitmap) {
        this.edges = new Mat();
        this.originalMat = new Mat();
        this.scaledBitmap = scaleBitmap(bitmap, this.sourceFrame.getWidth(), this.sourceFrame.getHeight());
        this.scaledMat = new Mat();
        Utils.bitmapToMat(this.scaledBitmap, this.scaledMat);
        Utils.bitmapToMat(bitmap, this.originalMat);
        Mat mat = this.originalMat;
        // bitmapToMat gives RGBA; this conversion yields a three-channel BGR matrix, the order
        // imwrite expects when cropAndSave saves it.
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2BGR);
        // Only heights are compared; a centred fit shrinks both sides by nearly the same factor,
        // so a 3000-high image shown 1000 high gives scale 3.
        this.scale = (float) (this.originalMat.size().height / this.scaledMat.size().height);
        this.detectedQuad = findCrop();
        showQuad(this.detectedQuad);
    }

    /**
     * Each colour channel of a median-blurred preview gets six Canny passes and two fixed
     * thresholds; edge shapes go into a map keyed by threshold plus channel, threshold shapes into
     * a list, and both are then merged into quads, whose first entry is returned.
     */
    public final MatOfPoint findCrop() {
        Mat blurred = new Mat();
        // A kernel of 9 smooths fine texture before edges and contours are searched.
        Imgproc.medianBlur(this.scaledMat, blurred, 9);
        Mat channel = new Mat(blurred.size(), CvType.CV_8U);
        this.quads = new ArrayList<>();
        List<MatOfPoint> thresholdQuads = new ArrayList<>();
        SparseArray<MatOfPoint> edgeQuads = new SparseArray<>();
        this.edgeQuadKeys = new ArrayList<>();
        for (int channelIndex = 0; channelIndex < 3; channelIndex++) {
            // copy one colour channel into the single-channel matrix
            Core.mixChannels(Collections.singletonList(blurred), Collections.singletonList(channel), new MatOfInt(new int[]{channelIndex, 0}));
            for (int pass = 0; pass < 3; pass++) {
                if (pass == 0) {
                    for (int threshold = 10; threshold <= 60; threshold += 10) {
                        Imgproc.Canny(channel, this.edges, threshold, threshold * 2);
                        Mat edgeMat = this.edges;
                        Imgproc.dilate(edgeMat, edgeMat, new Mat(), new Point(-1.0d, -1.0d), 2);
                        // The key threshold+channelIndex is unique per run (10..62, since
                        // thresholds step by 10 and channels run 0..2). Each contour that passes
                        // overwrites the map entry under that key, and edgeQuadKeys holds the key
                        // once.
                        collectEdgeQuads(this.edges, edgeQuads, threshold + channelIndex);
                    }
                } else {
                    // Passes 1 and 2 threshold at 200 - 175/3, about 141.7, and at 200 - 175/4 =
                    // 156.25; pixels above become 255, since the 256 maximum saturates in 8 bits.
                    Imgproc.threshold(channel, this.edges, 200.0f - (175.0f / (((float) pass) + 2.0f)), 256.0d, Imgproc.THRESH_BINARY);
                    collectThresholdQuads(this.edges, thresholdQuads);
                }
            }
        }
        // The largest key is the highest Canny threshold that still produced a shape, with later
        // channels breaking ties; -1 means no edge shape was found.
        int bestEdgeKey = maxKey(this.edgeQuadKeys);
        if (bestEdgeKey != -1) {
            this.quads.add(edgeQuads.get(bestEdgeKey));
        }
        // keep only shapes whose corners stay away from the image border
        List<MatOfPoint> innerQuads = new ArrayList<>();
        // The border margin is 1% of the edge image's width, for example 7 when it is 720.
        int margin = (int) (this.edges.size().width * 0.01F);
        for (int i = 0; i < thresholdQuads.size(); i++) {
            MatOfPoint quad = thresholdQuads.get(i);
            Iterator<Point> iterator = quad.toList().iterator();
            boolean inside = true;
            while (iterator.hasNext()) {
                Point vertex = iterator.next();
                if (vertex.x < margin || vertex.x >= this.edges.size().width - margin || vertex.y < margin || vertex.y >= this.edges.size().height - margin) {
                    inside = false;
                    break;
                }
            }
            if (inside) {
                innerQuads.add(quad);
            }
        }
        // The largest threshold shape inside the margin wins, otherwise the largest of all; a
        // shape whose area is not below the whole preview's is skipped, and with no threshold
        // shape at all the preview's four corners are used.
        MatOfPoint bestQuad = new MatOfPoint();
        double maxArea;
        int bestIndex;
        if (innerQuads.size() != 0) {
            maxArea = -1.0d;
            bestIndex = 0;
            for (int i = 0; i < innerQuads.size(); i++) {
                double area = Imgproc.contourArea(innerQuads.get(i), false);
                if (area > maxArea && area < this.edges.size().height * this.edges.size().width) {
                    bestIndex = i;
                    maxArea = area;
                }
            }
            if (innerQuads.size() > 0) {
                bestQuad = innerQuads.get(bestIndex);
            } else {
                List<Point> corners = new ArrayList<>();
                corners.add(new Point(0.0d, 0.0d));
                corners.add(new Point(this.scaledMat.size().width, 0.0d));
                corners.add(new Point(0.0d, this.scaledMat.size().height));
                corners.add(new Point(this.scaledMat.size().width, this.scaledMat.size().height));
                bestQuad.fromList(corners);
            }
        } else {
            maxArea = -1.0d;
            bestIndex = 0;
            for (int i = 0; i < thresholdQuads.size(); i++) {
                double area = Imgproc.contourArea(thresholdQuads.get(i), false);
                if (area > maxArea && area < this.edges.size().height * this.edges.size().width) {
                    maxArea = area;
                    bestIndex = i;
                }
            }
            if (thresholdQuads.size() > 0) {
                bestQuad = thresholdQuads.get(bestIndex);
            } else {
                List<Point> corners = new ArrayList<>();
                corners.add(new Point(0.0d, 0.0d));
                corners.add(new Point(this.scaledMat.size().width, 0.0d));
                corners.add(new Point(0.0d, this.scaledMat.size().height));
                corners.add(new Point(this.scaledMat.size().width, this.scaledMat.size().height));
                bestQuad.fromList(corners);
            }
        }
        // Resulting order: best edge shape if any, best threshold shape, other edge shapes in
        // first-found order, then other threshold shapes, so index 0 always exists.
        this.quads.add(bestQuad);
        for (Integer key : this.edgeQuadKeys) {
            int keyValue = key;
            if (keyValue != bestEdgeKey) {
                this.quads.add(edgeQuads.get(keyValue));
            }
        }
        for (int i = 0; i < thresholdQuads.size(); i++) {
            // bestIndex may point into innerQuads, so the best shape is skipped by identity.
            if (thresholdQuads.get(i) != bestQuad) {
                this.quads.add(thresholdQuads.get(i));
            }
        }
        return this.quads.get(0);
    }

    /**
     * Returns the largest value, or -1 for an empty list; keys are at least 10, so -1 cannot clash
     * with one.
     */
    public final int maxKey(List<Integer> list) {
        int max = -1;
        for (Integer value : list) {
            int intValue = value;
            if (intValue > max) {
                max = intValue;
            }
        }
        return max;
    }

    /**
     * Keeps contours that simplify to four corners, cover more than a 25th of the preview, are
     * convex and have near-right angles; for a 600x800 preview the area must exceed 120x160 =
     * 19200. A later match for the same key replaces an earlier one.
     */
    public final void collectEdgeQuads(Mat mat, SparseArray<MatOfPoint> quadMap, int key) {
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(mat, contours, new Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint2f approx = new MatOfPoint2f();
        for (int i = 0; i < contours.size(); i++) {
            MatOfPoint2f curve = new MatOfPoint2f();
            curve.fromArray(contours.get(i).toArray());
            // The tolerance is 3% of the perimeter, so a 1000-pixel outline may shift by up to 30
            // pixels when simplified.
            Imgproc.approxPolyDP(curve, approx, Imgproc.arcLength(curve, true) * 0.03d, true);
            MatOfPoint quad = new MatOfPoint();
            quad.fromArray(approx.toArray());
            if (approx.total() == 4 && Math.abs(Imgproc.contourArea(approx)) > (this.scaledMat.size().width / 5.0d) * (this.scaledMat.size().height / 5.0d) && Imgproc.isContourConvex(quad)) {
                // accept only shapes whose corners are close to right angles
                double maxCosine = 0.0d;
                // Checks the corners at indices 1, 2 and 3 against their neighbours; an absolute
                // cosine under 0.5 means an angle between 60 and 120 degrees.
                for (int j = 2; j < 5; j++) {
                    maxCosine = Math.max(maxCosine, Math.abs(angleCosine(approx.toArray()[j % 4], approx.toArray()[j - 2], approx.toArray()[j - 1])));
                }
                if (maxCosine < 0.5d) {
                    // Records the key only on first use, which keeps edgeQuadKeys free of
                    // duplicates.
                    if (quadMap.get(key) == null) {
                        this.edgeQuadKeys.add(Integer.valueOf(key));
                    }
                    quadMap.put(key, quad);
                }
            }
        }
    }

    // cosine of the angle at corner between the edges to end1 and end2
    public final double angleCosine(Point end1, Point end2, Point corner) {
        double dx1 = end1.x - corner.x;
        double dy1 = end1.y - corner.y;
        double dx2 = end2.x - corner.x;
        double dy2 = end2.y - corner.y;
        // The 1e-10 keeps the square root above zero when a side has zero length; for end1 (1,0),
        // end2 (0,1) and corner (0,0) the result is 0, a right angle.
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1.0E-10d);
    }

    /**
     * Same filter as collectEdgeQuads, but every match is appended, so one call can add several
     * shapes.
     */
    public final void collectThresholdQuads(Mat mat, List<MatOfPoint> thresholdQuads) {
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(mat, contours, new Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint2f approx = new MatOfPoint2f();
        for (int i = 0; i < contours.size(); i++) {
            MatOfPoint2f curve = new MatOfPoint2f();
            curve.fromArray(contours.get(i).toArray());
            Imgproc.approxPolyDP(curve, approx, Imgproc.arcLength(curve, true) * 0.03d, true);
            MatOfPoint quad = new MatOfPoint();
            quad.fromArray(approx.toArray());
            if (approx.total() == 4 && Math.abs(Imgproc.contourArea(approx)) > (this.scaledMat.size().width / 5.0d) * (this.scaledMat.size().height / 5.0d) && Imgproc.isContourConvex(quad)) {
                double maxCosine = 0.0d;
                for (int j = 2; j < 5; j++) {
                    maxCosine = Math.max(maxCosine, Math.abs(angleCosine(approx.toArray()[j % 4], approx.toArray()[j - 2], approx.toArray()[j - 1])));
                }
                if (maxCosine < 0.5d) {
                    thresholdQuads.add(quad);
                }
            }
        }
    }

    /**
     * Fits the bitmap inside width by height while keeping its aspect ratio; createBitmap drops
     * the centring offset, so a 2000x3000 image in a 1000x1000 frame becomes about 667x1000.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), new RectF(0.0f, 0.0f, (float) width, (float) height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Reads the first four vertices, which every candidate has, and lets polygonView order them
     * before storing.
     */
    public final void showQuad(MatOfPoint quad) {
        Point[] vertices = quad.toArray();
        this.polygonView.setPoints(this.polygonView.getOrderedPoints(new ArrayList<>(Arrays.asList(new PointF[]{new PointF((float) vertices[0].x, (float) vertices[0].y), new PointF((float) vertices[1].x, (float) vertices[1].y), new PointF((float) vertices[2].x, (float) vertices[2].y), new PointF((float) vertices[3].x, (float) vertices[3].y)}))));
    }

    /**
     * The output uses the shorter of each pair of opposite sides, so a top edge of 100 and a
     * bottom edge of 98 give a width of 98. The corners are mapped onto the output's corners, and
     * the warped image is written as scanned.jpg in outputDir, replacing any earlier file.
     */
    public final void cropAndSave(Mat mat, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        double bottomWidth = Math.sqrt(Math.pow(x3 - x2, 2.0d) + Math.pow(y3 - y2, 2.0d));
        double topWidth = Math.sqrt(Math.pow(x1 - x0, 2.0d) + Math.pow(y1 - y0, 2.0d));
        double rightHeight = Math.sqrt(Math.pow(y1 - y3, 2.0d) + Math.pow(x1 - x3, 2.0d));
        double leftHeight = Math.sqrt(Math.pow(y0 - y2, 2.0d) + Math.pow(x0 - x2, 2.0d));
        int width = (int) (bottomWidth < topWidth ? bottomWidth : topWidth);
        int height = (int) (rightHeight < leftHeight ? rightHeight : leftHeight);
        // Receives the warp; its size sets the output size of warpPerspective.
        Mat cropped = Mat.zeros(height, width, CvType.CV_8UC3);
        List<Point> target = new ArrayList<>();
        List<Point> source = new ArrayList<>();
        target.add(new Point(0.0d, 0.0d));
        target.add(new Point(width - 1, 0.0d));
        target.add(new Point(0.0d, height - 1));
        target.add(new Point(width - 1, height - 1));
        source.add(new Point(x0, y0));
        source.add(new Point(x1, y1));
        source.add(new Point(x2, y2));
        source.add(new Point(x3, y3));
        MatOfPoint2f sourceContour = new MatOfPoint2f();
        sourceContour.fromList(source);
        MatOfPoint2f targetContour = new MatOfPoint2f();
        targetContour.fromList(target);
        Mat transform = Imgproc.getPerspectiveTransform(sourceContour, targetContour);
        Imgproc.warpPerspective(mat, cropped, transform, cropped.size());
        Imgcodecs.imwrite(this.outputDir.getAbsolutePath() + "/scanned.jpg", cropped);
    }

    /**
     * Rotates about the origin; createBitmap shifts the result back into view, so a quarter turn
     * swaps width and height.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    static {
        // Loads OpenCV's native code when the class loads, before any Mat is created.
        System.loadLibrary("opencv_java4");
    }
}
