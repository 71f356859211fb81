/*
 * Turns URLs, or strings the caller picks, inside a TextView into clickable spans that pass the
 * tapped string to a callback, and shades a link gray while it is pressed. linkifyText finds URLs
 * with a regex through extractUrls, while setLinkableText takes its strings from the caller. Both
 * feed applyLinkSpans, which builds a SpannableString, attaches a ClickableSpan for each entry and
 * installs the shared HighlightLinkMovementMethod. That movement method maps each touch to a text
 * offset, shades and selects the link under the finger on down and move, and on lift calls the
 * span's onClick and clears the shading. A touch listener it adds on press also clears the shading
 * when the gesture ends or is cancelled.
 */
package com.talvavan.lingjidashi.base.lib.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

object UrlLinkifier {

    // Collects the URLs found in the text; slots without a match stay null.
    fun extractUrls(str: String): Array<String?> {
        // Gives one slot per five characters, so a 50-character string gets 10 slots.
        val array = arrayOfNulls<String>(str.length / 5)
        val patternStr = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?"
        val pattern = Pattern.compile(patternStr)
        val matcher = pattern.matcher(str)
        var origin = 0
        while (matcher.find()) {
            ++origin
            array[origin] = matcher.group()
        }
        return array
    }

    @JvmStatic
    fun isHttpUrl(str: String): Boolean {
        return str.startsWith("http")
    }

    /**
     * Each non-empty entry of url becomes a ClickableSpan over one occurrence in str, and tapping
     * it passes that entry to callBack; null and empty entries are skipped.
     */
    private fun applyLinkSpans(textView: TextView, str: String, url: Array<String?>?, callBack: (url: String) -> Unit) {
        try {
            val spannable = SpannableString(str)
            // Maps each link string to the index just past its last placed copy, so repeated
            // entries land on successive copies: in "a.b and a.b" with entries ["a.b","a.b"], the
            // first goes at 0 and stores 3, and the second searches from 3 and lands at 8.
            val nextFrom = HashMap<String, Int>()
            if (!url.isNullOrEmpty()) {
                for (index in url.indices) {
                    if (!TextUtils.isEmpty(url[index])) {
                        val linkStr = url[index] as String
                        val callbackUrlSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                callBack(linkStr)
                            }
                        }
                        // Searches after the previous copy of the same URL, falling back to the
                        // first copy when no later one exists; a -1 result makes setSpan throw,
                        // which the catch turns into plain text.
                        val linkStart = str.indexOf(linkStr, nextFrom[linkStr] ?: 0, false).takeIf { it >= 0 }
                            ?: str.indexOf(linkStr, 0, false)
                        nextFrom[linkStr] = linkStart + linkStr.length
                        // INCLUSIVE_EXCLUSIVE makes text inserted at the link's start join the
                        // span, while text inserted at its end stays outside.
                        spannable.setSpan(callbackUrlSpan, linkStart, linkStr.length + linkStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Without a movement method that routes touches to spans, the ClickableSpans would not
            // react to taps.
            textView.movementMethod = HighlightLinkMovementMethod.instance
            textView.text = spannable
        } catch (ex: Exception) {
            // Any failure while building spans shows str as plain text and leaves the view's
            // movement method as it was.
            textView.text = str
        }
    }

    @JvmStatic
    fun setLinkableText(textView: TextView, str: String, remindArray: Array<String?>?, callBack: (url: String) -> Unit) {
        // The caller's own strings are linked instead of regex matches, so any substring, not only
        // a URL, can be made clickable.
        applyLinkSpans(textView, str, remindArray, callBack)
    }

    @JvmStatic
    fun linkifyText(textView: TextView, str: String, callBack: (url: String) -> Unit) {
        val linkTextArray = extractUrls(str)
        applyLinkSpans(textView, str, linkTextArray, callBack)
    }

    /**
     * Replaces LinkMovementMethod's touch handling so the pressed link is shaded gray and
     * selected, and the click fires when the finger lifts.
     */
    class HighlightLinkMovementMethod : LinkMovementMethod() {

        companion object {
            /**
             * Created on first use and shared by every TextView that goes through applyLinkSpans.
             */
            private var sInstance: LinkMovementMethod? = null

            val instance: MovementMethod?
                get() {

                    if (sInstance == null) sInstance = HighlightLinkMovementMethod()

                    return sInstance
                }
        }

        var textView: TextView? = null

        @SuppressLint("ClickableViewAccessibility")
        private fun addTouchListener(widget: TextView, buffer: Spannable, link: Array<ClickableSpan>) {
            // Set again on each press of a link, replacing any earlier listener on the view.
            // Returning false lets the event still reach onTouchEvent.
            widget.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> {
                        clearSpanHighlight(buffer, link)
                    }
                }
                false
            }
        }

        private fun clearSpanHighlight(buffer: Spannable, link: Array<ClickableSpan>) {
            for (span in link) {
                // Lays a transparent background span over each link's range, the counterpart of
                // the gray one set on press.
                buffer.setSpan(
                    BackgroundColorSpan(Color.TRANSPARENT),
                    buffer.getSpanStart(span),
                    buffer.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                Selection.removeSelection(buffer)
            }
        }

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Converts the touch point to layout coordinates: a tap at x=120 with 20 px of
                    // left padding and no scroll becomes x=100.
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop
                    x += widget.scrollX
                    y += widget.scrollY
                    val layout = widget.layout
                    // Finds the line under y, then the character offset nearest x on that line;
                    // spans covering that offset are the touched links.
                    val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                    val outWord = buffer.getSpans(offset, offset, ClickableSpan::class.java)

                    // Only the first span at the offset is shaded or clicked. A touch over a link
                    // is consumed, including ACTION_CANCEL, which matches no inner branch.
                    if (outWord.isNotEmpty()) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                addTouchListener(widget, buffer, outWord)
                                buffer.setSpan(
                                    BackgroundColorSpan(Color.GRAY),
                                    buffer.getSpanStart(outWord[0]),
                                    buffer.getSpanEnd(outWord[0]),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                Selection.setSelection(
                                    buffer,
                                    buffer.getSpanStart(outWord[0]),
                                    buffer.getSpanEnd(outWord[0])
                                )
                            }
                            MotionEvent.ACTION_UP -> {
                                // The callback runs before the shading is cleared.
                                outWord[0].onClick(widget)
                                buffer.setSpan(
                                    BackgroundColorSpan(Color.TRANSPARENT),
                                    buffer.getSpanStart(outWord[0]),
                                    buffer.getSpanEnd(outWord[0]),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                Selection.removeSelection(buffer)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                buffer.setSpan(
                                    BackgroundColorSpan(Color.GRAY),
                                    buffer.getSpanStart(outWord[0]),
                                    buffer.getSpanEnd(outWord[0]),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                Selection.setSelection(
                                    buffer,
                                    buffer.getSpanStart(outWord[0]),
                                    buffer.getSpanEnd(outWord[0])
                                )
                            }
                        }
                        return true
                    } else {
                        // A touch on plain text drops any selection and is not consumed, and the
                        // superclass handler is never called.
                        Selection.removeSelection(buffer)
                    }
                }
            }
            return false
        }
    }
}
