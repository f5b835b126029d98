/*
 * A fixed-size square view that inflates a layout holding one ImageView and shows an icon for a
 * file. Directories get a folder icon, and files get an icon chosen by their lower-cased
 * extension, with a default icon for a missing or unknown extension. Measuring ignores the
 * parent's limits and always makes the view a 35dp square.
 */
package com.fs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavitia.frame.dept.R;

public class FileThumb extends RelativeLayout {

    /**
     * Size in dp used for both width and height, converted to pixels by d2p each time the view is
     * measured.
     */
    private static final int DEF_WIDTH = 35;
    private ImageView typeIconImageView;

    public FileThumb(Context context) {
        this(context, null);
    }

    public FileThumb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileThumb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view as its child, and it must contain an ImageView with
        // the id typeIcon.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.fs_file_thumb_layout, this);
        typeIconImageView = (ImageView) layoutView.findViewById(R.id.typeIcon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2.0 this is 35 * 2.0 + 0.5 = 70.5, which becomes 70 pixels; at
        // density 1.5 it is 52.5 + 0.5 = 53 pixels.
        int width = d2p(DEF_WIDTH);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Passing the width spec as the height spec too makes the view square, whatever space the
        // parent offers.
        super.onMeasure(widthSpec, widthSpec);
    }

    public void setIcon(int res) {
        typeIconImageView.setImageResource(res);
        // FIT_XY stretches the image to fill the whole view, without keeping its aspect ratio.
        typeIconImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setFileThumb(FSFile wrapper) {
        // The two checks are independent; if the wrapper reports neither a directory nor a file,
        // the icon set before stays shown.
        if (wrapper.isDirectory()) {
            setIcon(R.drawable.file_icon_folder);
        }
        if (wrapper.isFile()) {
            setFileIcon(wrapper.getFileExtension());
        }
    }

    private void setFileIcon(String fileExtension) {
        // Both null and an empty extension fall back to the default icon before the switch is
        // reached.
        if (TextUtils.isEmpty(fileExtension))
            setIcon(R.drawable.file_icon_default);
        else
            switch (fileExtension.toLowerCase()) {
                // Labels with no statement between them fall through, so several extensions share
                // one icon.
                case "3gpp":
                case "3gp":
                    setIcon(R.drawable.file_icon_3gpp);
                    break;
                case "aac":
                    setIcon(R.drawable.file_icon_aac);
                    break;
                case "amr":
                    setIcon(R.drawable.file_icon_amr);
                    break;
                case "ape":
                    setIcon(R.drawable.file_icon_ape);
                    break;
                case "apk":
                    setIcon(R.drawable.file_icon_apk);
                    break;
                case "audio":
                    setIcon(R.drawable.file_icon_audio);
                    break;
                // Every extension in this group shows the same picture icon.
                case "ai":
                case "bmp":
                case "dxf":
                case "eps":
                case "exif":
                case "gif":
                case "hdri":
                case "pcd":
                case "pcx":
                case "psd":
                case "raw":
                case "tga":
                case "tiff":
                case "fpx":
                case "ufo":
                case "svg":
                case "jpeg":
                case "jpg":
                    setIcon(R.drawable.file_icon_picture);
                    break;
                case "rar":
                    setIcon(R.drawable.file_icon_rar);
                    break;
                case "dpt":
                    setIcon(R.drawable.file_icon_dpt);
                    break;
                case "dps":
                    setIcon(R.drawable.file_icon_dps);
                    break;
                case "et":
                    setIcon(R.drawable.file_icon_et);
                    break;
                case "ett":
                    setIcon(R.drawable.file_icon_ett);
                    break;
                case "wps":
                    setIcon(R.drawable.file_icon_wps);
                    break;
                case "wpt":
                    setIcon(R.drawable.file_icon_wpt);
                    break;
                case "doc":
                case "docx":
                    setIcon(R.drawable.file_icon_doc);
                    break;
                case "xls":
                case "xlsx":
                    setIcon(R.drawable.file_icon_xls);
                    break;
                case "pps":
                    setIcon(R.drawable.file_icon_pps);
                    break;
                case "ppt":
                    setIcon(R.drawable.file_icon_ppt);
                    break;
                case "wav":
                    setIcon(R.drawable.file_icon_wav);
                    break;

                case "mp3":
                    setIcon(R.drawable.file_icon_mp3);
                    break;

                case "wma":
                    setIcon(R.drawable.file_icon_wma);
                    break;

                case "m4a":
                    setIcon(R.drawable.file_icon_m4a);
                    break;

                case "ogg":
                    setIcon(R.drawable.file_icon_ogg);
                    break;

                case "mid":
                    setIcon(R.drawable.file_icon_mid);
                    break;

                case "flac":
                    setIcon(R.drawable.file_icon_flac);
                    break;
                case "xml":
                    setIcon(R.drawable.file_icon_xml);
                    break;
                case "vcf":
                    setIcon(R.drawable.file_icon_vcf);
                    break;
                case "htm":
                case "html":
                    setIcon(R.drawable.file_icon_html);
                    break;
                case "txt":
                    setIcon(R.drawable.file_icon_txt);
                    break;
                case "pdf":
                    setIcon(R.drawable.file_icon_pdf);
                    break;
                // Every extension in this group shows the same video icon.
                case "avi":
                case "mp4":
                case "mkv":
                case "rm":
                case "mpeg":
                case "mpg":
                case "mov":
                case "flv":
                case "rmvb":
                case "ram":
                case "afs":
                case "wmv":
                    setIcon(R.drawable.file_icon_video);
                    break;
                case "theme":
                    setIcon(R.drawable.file_icon_theme);
                    break;
                case "zip":
                    setIcon(R.drawable.file_icon_zip);
                    break;
                // Any extension not listed above, for example "exe", gets the default icon.
                default:
                    setIcon(R.drawable.file_icon_default);
                    break;

            }
    }

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel instead of cutting
     * off the fraction.
     */
    public int d2p(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
