package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Baidu cloud OCR SDK (no registry serves it, and the recognition service is not
 * reachable from here): it holds no licence token, and reads ID cards and bank cards with Debian's
 * tesseract (`tesseract-ocr`, `tesseract-ocr-chi-sim`) run on the picture file. From the ID card's
 * front it takes the name after 姓名 and the 18-character ID number, from a bank card the 16 to 19
 * digit number and the bank's name (the words ending in 银行); what is not found stays null. A
 * missing tesseract or a failed run ends in onError. Answers arrive on the main thread, as the
 * SDK's do.
 */
public class OCR {

    private static final OCR INSTANCE = new OCR();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    /** No licence token was ever obtained: null. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize(params.getImageFile(), listener, text -> new IDCardResult(
                word(find(text, "(?<![0-9])[0-9]{17}[0-9Xx](?![0-9Xx])")), word(find(text, "姓名([\\u4e00-\\u9fa5·]+)"))));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params.getImageFile(), listener, text -> new BankCardResult(
                find(text, "(?<![0-9])[0-9]{16,19}(?![0-9])"), find(text, "[\\u4e00-\\u9fa5]*银行")));
    }

    /** Runs tesseract on the picture off the main thread; the text's lines come without spaces. */
    private <T> void recognize(File image, OnResultListener<T> listener, Function<String, T> read) {
        new Thread(() -> {
            try {
                ProcessBuilder run = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                // One thread: on a busy machine tesseract's own threads slow it many times over.
                run.environment().put("OMP_THREAD_LIMIT", "1");
                Process p = run.start();
                String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) {
                    throw new IOException("tesseract exited with " + p.exitValue());
                }
                T result = read.apply(text.replaceAll("[ \\t]", ""));
                main.post(() -> listener.onResult(result));
            } catch (IOException | InterruptedException e) {
                main.post(() -> listener.onError(new OCRError(OCRError.RECOGNIZE_ERROR, e.getMessage())));
            }
        }).start();
    }

    /** The first match (its group 1 where it has one), upper case, or null. */
    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(m.groupCount()).toUpperCase() : null;
    }

    private static Word word(String words) {
        return words == null ? null : new Word(words);
    }
}
