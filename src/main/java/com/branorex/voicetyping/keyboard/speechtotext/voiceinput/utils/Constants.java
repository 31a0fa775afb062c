package com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils;

import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.R;

/**
 * App-wide flags shared by the screens and the keyboard.
 */
public class Constants {

    /**
     * True while a translate screen is in front; the keyboard then shows no banner.
     */
    public static boolean isTranslateActivte = false;

    /**
     * The flag of each language of res/raw/languages.json, in the same order (the older screens
     * index both by spinner position).
     */
    public static int[] flags = {
            R.drawable.flag_za, R.drawable.flag_al, R.drawable.flag_sa, R.drawable.flag_am, // af sq ar hy
            R.drawable.flag_az, R.drawable.flag_es, R.drawable.flag_by, R.drawable.flag_bd, // az eu be bn
            R.drawable.flag_bg, R.drawable.flag_es, R.drawable.flag_cn, R.drawable.flag_hr, // bg ca zh-CN hr
            R.drawable.flag_cz, R.drawable.flag_nl, R.drawable.flag_gb, R.drawable.flag_ee, // cs nl en et
            R.drawable.flag_ph, R.drawable.flag_fi, R.drawable.flag_fr, R.drawable.flag_es, // tl fi fr gl
            R.drawable.flag_ge, R.drawable.flag_de, R.drawable.flag_gr, R.drawable.flag_in, // ka de el gu
            R.drawable.flag_in, R.drawable.flag_hu, R.drawable.flag_it, R.drawable.flag_jp, // hi hu it ja
            R.drawable.flag_in, R.drawable.flag_kr, R.drawable.flag_in, R.drawable.flag_in, // kn ko ml mr
            R.drawable.flag_np, R.drawable.flag_pt, R.drawable.flag_in, R.drawable.flag_ru, // ne pt pa ru
            R.drawable.flag_es, R.drawable.flag_in, R.drawable.flag_in, R.drawable.flag_tr, // es ta te tr
            R.drawable.flag_pk, // ur
    };
}
