/*
 * Fetches one promotional offer over HTTP on a background thread, turns its JSON into an HTML
 * card, and shows it in a WebView with a close button and two image views on a RelativeLayout
 * supplied by the caller. The constructor builds the request URL and starts the first download.
 * parseResponseData and createHtmlStringWith then run on that download thread and set webString
 * and isBannerAvailable. showBanner builds the views on first use, loads webString on the UI
 * thread and clears the flag. Closing removes the views, nulls webview and crossButton so the next
 * showBanner rebuilds them, and starts a fresh download.
 */
package in.veltafen.loopdrive.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import in.veltafen.loopcarrace.R;
import in.veltafen.oneapi.OneApiHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class OneApiNew extends AndroidApplication implements OneApiHandler {

	/**
	 * oneApiURL is built once by makeURL, webString holds the last rendered HTML, and
	 * currentOfferURL is the link opened when the WebView is touched; the download thread writes
	 * them and the UI thread reads them.
	 */
	private String oneApiURL, webString, currentOfferURL;
	/**
	 * True only from a successful parse until the next showBanner or the next download start;
	 * callers poll it through isBannerAvailable().
	 */
	private boolean isBannerAvailable;
	/**
	 * Acts as the marker that the views exist: showBanner creates views only while it is null, and
	 * removeLayout sets it back to null.
	 */
	private WebView webview;
	private Button crossButton;
	private Image image;
	private Activity activity;
	private ImageView imageView, star;
	/**
	 * Host container from the caller; every view this class creates is added to it and removed
	 * from it.
	 */
	private RelativeLayout relativeLayout;

	/**
	 * Network work starts here, so the activity's content resolver and window manager must already
	 * be usable.
	 */
	public OneApiNew(Activity activity, String apiKey, String affiliateID, RelativeLayout relativeLayout) {
		this.activity = activity;
		this.relativeLayout = relativeLayout;
		makeURL(apiKey, affiliateID);
		downloadOffers();
	}

	private void makeURL(String apiKey, String affiliateID) {
		// The device's ANDROID_ID is sent as the uniqueid parameter.
		String androidDeviceID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		String baseURL = "http://one.tyroo.com/masterapi/masterApi.php?";
		// Values are appended as given, with no URL encoding, so apiKey and affiliateID must
		// already be URL-safe.
		baseURL = baseURL + "apikey=" + apiKey;
		baseURL = baseURL + "&cid=IN";
		baseURL = baseURL + "&uniqueid=" + androidDeviceID;
		baseURL = baseURL + "&os=" + "android";
		baseURL = baseURL + "&affiliate_id=" + affiliateID;
		oneApiURL = baseURL;
	}

	private void downloadOffers() {
		// Cleared before the request, so the previous offer is not reported while the new one
		// downloads.
		isBannerAvailable = false;
		// The request runs off the calling thread because Android does not allow network access on
		// the main thread.
		Thread thread = new Thread(new Runnable() {

			public void run() {
				try {
					URL url = new URL(oneApiURL);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setDoInput(true);
					// Only the connect timeout is set (10 s); no read timeout is set here.
					conn.setConnectTimeout(10000);
					conn.setInstanceFollowRedirects(true);
					conn.connect();
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					StringBuffer buffer = new StringBuffer();
					String line;
					// readLine drops line breaks, so the joined body has no newlines, which JSON
					// parsing tolerates.
					while ((line = reader.readLine()) != null) {
						buffer.append(line);
					}
					reader.close();
					System.out.println(buffer.toString());
					parseResponseData(buffer.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	private void parseResponseData(String responseData) {
		try {
			// Expects a top-level object holding an "Offer" object; any missing key throws
			// JSONException, which is caught below and leaves isBannerAvailable false.
			JSONObject jsonObj = new JSONObject(responseData);
			jsonObj = jsonObj.getJSONObject("Offer");
			String iconUrl = jsonObj.getString("hostedIconUrl");
			String offerUrl = jsonObj.getString("offer_url");
			// Stored before the remaining fields are read, so the new offer URL stays in place
			// even if a later field fails.
			currentOfferURL = offerUrl;
			// ---decoding string
			String newImageURL = jsonObj.getString("impressionUrl");
			// The single-argument decode uses the platform default charset; the decoded value is
			// later inserted into the HTML as-is.
			newImageURL = URLDecoder.decode(newImageURL);
			String offerTitle = jsonObj.getString("appname");
			String offerCategory = jsonObj.getString("category");
			String offerRating = jsonObj.getString("rating");
			// A non-numeric rating throws NumberFormatException, which this catch does not handle;
			// it reaches the generic handler in the download thread instead.
			float ratingf = Float.parseFloat(offerRating);

			createHtmlStringWith(offerUrl, iconUrl, newImageURL, offerTitle, offerCategory, ratingf);
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("CRASHHH -OneApi.parseResponseData()");
		}
	}

	@SuppressLint("NewApi")
	private void createHtmlStringWith(String offerUrl, String iconUrl, String newImageURL, String offerTitle,
			String offerCategory, float ratingf) {

		Display display = activity.getWindowManager().getDefaultDisplay();

		int d_w = display.getWidth();
		float border = d_w * .33f;
		System.out.println("border:::" + border);
		// Builds a fixed 300x250 card with the icon and impression markup on top and the title and
		// category in a lower panel; the title, category and icon URL are HTML-escaped, while
		// newImageURL is inserted unescaped and so is treated as markup.
		webString = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>300X250</title>"
				+ "<link href='https://fonts.googleapis.com/css?family=Roboto' rel='stylesheet' type='text/css'>"
				+ "<style>"
				+ ".b1 {"
				+ "background: #FFF none repeat scroll 0% 0%;"
				+ "width: 300px;"
				+ "border: 1px solid #d3d3d3;"
				+ "font-family: Roboto;"
				+ "float: left;"
				+ "height: 250px;"
				+ "}"
				+ ".app {"
				+ "width: 100%;"
				+ "height: 144px;"
				+ "position: relative;"
				+ "float: left;"
				+ "display: inline-flex;"
				+ "}"
				+ ".app img {"
				+ "max-width: 80%;"
				+ "max-height: 127px;"
				+ "text-align: center;"
				+ "margin: auto;"
				+ "display: inline-flex;"
				+ "}"
				+ ".left {"
				+ "width: 280px;"
				+ "float: left;"
				+ "margin: auto;"
				+ "/*background:rgba(0,0,0,0.6);*/"
				+ "background:#f9f9f9;"
				+ "padding: 5px 10px;"
				+ "display: table;"
				+ "box-shadow: 0px -2px 4px #CCC;"
				+ "}"// left END
				+ ".line1 {"
				+ "color: #626262;"
				+ "font-size: 1em;"
				+ "font-weight: bold;"
				+ "overflow: hidden;"
				+ "text-overflow: ellipsis;"
				+ "line-height: 22px;"
				+ "max-height: 22px;"
				+ "margin-bottom: 2px;"
				+ "}"
				+ ".line2 {width: 100%;"
				+ "float: left;"
				+ "font-size: 0.8em;"
				+ "color: #666;"
				+ "overflow: hidden;"
				+ "text-overflow: ellipsis;"
				+ "line-height: 16px;"
				+ "max-height: 19px;"
				+ "padding-top: 4px;"
				+ "}"
				+ ".free {"
				+ "float: right;"
				+ "width: 30%;"
				+ "margin-right: -10px;"
				+ "margin-top: -196px;"
				+ "text-align: right;"
				+ "}"
				+ ".free {text-align: right;}"
				+ ".bottom {"
				+ "width: 100%;"
				+ "padding-top: 10px;"
				+ "float: left;"
				+ "}"
				+ ".star {float: left;width: 80px;padding-top: 4px;}"
				+ ".down {float: right;text-align: right;width: 36%;}"
				+ "#tyroogrid_str {margin-left: 0px;float: left;font-size: 10px;line-height: 17px;}"
				+ "</style></head><body>"
				+ "<div class=\"b1\">"
				+ "<div class=\"app\" align=\"center\"><img src=\""
				+ TextUtils.htmlEncode(iconUrl)
				+ "\" style=\"max-width:100%;\">"
				+ newImageURL
				+ " </div>"
				+ "<div class=\"left\">"
				+ "<div class=\"disc\"><div class=\"line1\">"
				+ TextUtils.htmlEncode(offerTitle)
				+ "</div>"
				+ "<div class=\"line2\"><b>Category : </b>"
				+ TextUtils.htmlEncode(offerCategory)
				+ "</div></div><div class=\"bottom\"><div class=\"star\">";
		// Set last, after webString has been assigned.
		isBannerAvailable = true;
	}

	private void createCloseButton() {

		activity.runOnUiThread(new Runnable() {

			@SuppressLint("NewApi")
			public void run() {

				// Top-left close button; its click handler already runs on the UI thread, so it
				// calls removeLayout directly.
				crossButton = new Button(activity);
				crossButton.setX(0);
				crossButton.setY(0);
				crossButton.setBackgroundResource(R.drawable.cross_button_black);
				relativeLayout.addView(crossButton);
				crossButton.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						System.out.println("on clicked called");
						removeLayout();
					}
				});
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("NewApi")
	private void imageView() {
		activity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				// Assigns both the local and the field, so removeLayout can remove the image
				// later.
				ImageView installImage = imageView = new ImageView(activity);
				installImage.setImageResource(R.drawable.install);

				Display display = activity.getWindowManager().getDefaultDisplay();
				int d_w = display.getWidth();
				int d_h = display.getHeight();

				// On a 1280x720 display the image goes to x=768, y=129.6 with size (int)384 by
				// (int)324.
				installImage.setX(d_w * .6f);
				installImage.setY(d_h * .18f);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (d_w * .3f),
						(int) (d_h * .45f));
				relativeLayout.addView(installImage, params);

				// The star keeps its drawable's own size and is placed at 8% of the width and 30%
				// of the height.
				star = new ImageView(activity);
				star.setImageResource(R.drawable.star);
				star.setX(d_w * .08f);
				star.setY(d_h * .3f);
				relativeLayout.addView(star);

			}
		});

	}

	private void createWebView() {
		activity.runOnUiThread(new Runnable() {

			@SuppressLint("NewApi")
			public void run() {
				if (webview == null) {
					webview = new WebView(activity);

					webview.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Only ACTION_DOWN opens the offer; returning false lets the WebView
							// handle the event as usual.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								System.out.println("web view on touch called");
								callOfferURL(currentOfferURL);
							}
							return false;
						}
					});

					webview.setWebViewClient(new WebViewClient() {

						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							System.out.println("url format" + url);
							// Returning false lets the WebView load the navigated link itself.
							return false;
						}

						public void onPageFinished(WebView webview, String urlLoaded) {

							super.onPageFinished(webview, urlLoaded);
						}
					});

					Display display = activity.getWindowManager().getDefaultDisplay();
					int d_h = display.getHeight();

					// Full width and 45% of the display height, e.g. 324 px on a 720-px-high
					// display, which matches the install image height.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT, (int) (d_h * .45f));
					relativeLayout.addView(webview, params);

				}
				// Runs on every call, whether or not the view was just created.
				webview.setScrollBarSize(0);
			}
		});
	}

	public void showBanner() {
		// On the first call, or after a close, the views are created here. Each creation method
		// and the load below goes through runOnUiThread in order, so webview exists by the time
		// loadDataWithBaseURL runs.
		if (webview == null) {
			createWebView();
			createCloseButton();
			imageView();
		}
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The asset folder as base URL lets relative references in the HTML resolve
				// against the app's assets.
				webview.loadDataWithBaseURL("file:///android_asset/", webString, "text/html", "UTF-8", null);
			}
		});

		// Cleared as soon as the load is posted, so each downloaded offer is reported available
		// once.
		isBannerAvailable = false;
	}

	public boolean isBannerAvailable() {
		System.out.println("OneApi.isBannerAvailable()");
		return isBannerAvailable;
	}

	private void callOfferURL(final String offerUrl) {

		// Opens the offer in an external ACTION_VIEW activity; a null or bad URL, or no matching
		// activity, is caught and printed.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(offerUrl));
					activity.startActivity(myWebLink);
				} catch (Exception e) {
					System.out.println("crash in calling offer url");
				}
			}
		}).start();

	}

	@Override
	public void closeBanner() {
		// Posted to the UI thread because removeLayout changes views.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				removeLayout();
			}
		});
	}

	/**
	 * Must run on the UI thread. webview and crossButton are nulled so showBanner recreates all
	 * the views; imageView and star are removed from the layout but their fields are kept. The
	 * download at the end prepares the next offer.
	 */
	private void removeLayout() {
		relativeLayout.removeView(webview);
		relativeLayout.removeView(crossButton);
		relativeLayout.removeView(imageView);
		relativeLayout.removeView(star);
		webview = null;
		crossButton = null;
		downloadOffers();
	}

}
