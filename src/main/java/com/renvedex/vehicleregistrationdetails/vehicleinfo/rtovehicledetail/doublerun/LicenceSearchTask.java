/*
 * Runs a driving-licence lookup off the main thread and hands the parsed result to a
 * SearchLicenceActivity. onPreExecute puts up a non-cancelable progress dialog. doInBackground
 * posts two JSF partial-AJAX requests under the stored cookie and view state. fetchLicenceDetails
 * then turns the reply into a label-to-value map in AppConfig.licenceDetails, which onPostExecute
 * passes to showResult when it is non-empty. An empty reply, a verification-code reply or a parse
 * failure instead sets waitingForCaptcha on the activity, calls loadSearchPage and leaves null in
 * the shared field.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LicenceSearchTask extends AsyncTask<Void, Void, Void> {

    /**
     * Held for the task's whole life. It posts toasts and, cast to SearchLicenceActivity, reaches
     * the activity's dialog, captcha flag, reload and result display.
     */
    @SuppressLint("StaticFieldLeak")
    private final Activity activity;
    private final String licenceNo;
    /**
     * Posted as a form field and stored in the result. It must read as day, month and year
     * separated by '/' or '-', or the age step throws.
     */
    private final String dateOfBirth;
    /**
     * sourceName and sourceValue are posted as an extra field in both requests. In the first
     * request sourceName is also the source, execute and render target.
     */
    private final String sourceName;
    private final String sourceValue;
    /**
     * Named as javax.faces.source of the search request and also posted as a field whose value is
     * its own id.
     */
    private final String sourceElementId;
    private final String viewState;
    /**
     * Sent unchanged as the Cookie header of both requests, alongside viewState as
     * javax.faces.ViewState.
     */
    private final String cookie;

    LicenceSearchTask(Activity activity, String licenceNo, String dob, String sourceName, String sourceValue, String sourceElementId, String viewState, String cookie) {
        this.activity = activity;
        this.licenceNo = licenceNo;
        this.dateOfBirth = dob;
        this.sourceName = sourceName;
        this.sourceValue = sourceValue;
        this.sourceElementId = sourceElementId;
        this.viewState = viewState;
        this.cookie = cookie;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            // Replaces any map an earlier search left in the shared field, with null on failure;
            // onPostExecute reads it back from there.
            AppConfig.licenceDetails = fetchLicenceDetails();

        } catch (Exception e) {
            try {
                // Only exceptions escaping fetchLicenceDetails arrive here, such as one thrown by
                // the reload in its own catch. The toast is posted to the UI thread because this
                // runs on a worker, and a failure to post it is swallowed.
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.errorretry), Toast.LENGTH_LONG).show());
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {

            // A dialog is built only when the activity has none, so an existing one is left as it
            // is. A failed cast is just logged.
            if (((SearchLicenceActivity) activity).progressDialog == null) {

                ((SearchLicenceActivity) activity).progressDialog = new ProgressDialog(activity);
                ((SearchLicenceActivity) activity).progressDialog.setMessage("Please wait.");
                ((SearchLicenceActivity) activity).progressDialog.setCancelable(false);
                ((SearchLicenceActivity) activity).progressDialog.show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // A null map means loadSearchPage was already called in the background, so nothing is
        // shown.
        if (AppConfig.licenceDetails != null && AppConfig.licenceDetails.size() > 0) {

            try {

                ((SearchLicenceActivity) activity).showResult(AppConfig.licenceDetails);

            }catch (Exception e) {

                try {

                    e.printStackTrace();


                } catch (Exception ee) {

                    try {

                        // Skips the toast when the activity is already closing.
                        if (!activity.isFinishing()){
                            Toast.makeText(activity, activity.getResources().getString(R.string.errorretry), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception eee) {

                    }

                }

            }
        }
    }

    /**
     * Returns null after flagging the activity and reloading the search page, or a map. The map
     * keys are the page's own labels plus the fixed keys ServerDown, License No, Date Of Birth,
     * Holder's Age, Validity1 onward and Class Of Vehicle.
     */
    private HashMap<String, String> fetchLicenceDetails() {

        String value;

        HashMap<String, String> valuesMap = null;

        try {

            String licenceData = postLicenceSearch();

            // Empty means no config was loaded or a request threw. It is treated like the two
            // verification-code replies: wait for a new code, reload, and leave the map null.
            if (licenceData.equals("")) {

                ((SearchLicenceActivity) activity).waitingForCaptcha = true;
                ((SearchLicenceActivity) activity).loadSearchPage();

            } else if (licenceData.contains("Verification code is missing")) {

                ((SearchLicenceActivity) activity).waitingForCaptcha = true;
                ((SearchLicenceActivity) activity).loadSearchPage();

            } else if (licenceData.contains("Verification code does not match")) {

                ((SearchLicenceActivity) activity).waitingForCaptcha = true;
                ((SearchLicenceActivity) activity).loadSearchPage();

            } else {

                // This reply gives a one-entry map under ServerDown, so onPostExecute still passes
                // it to showResult.
                if (licenceData.contains("No DL Details Found")) {
                    valuesMap = new HashMap<>();
                    valuesMap.put("ServerDown", "No DL Details Found");

                } else {

                    valuesMap = new HashMap<>();
                    Element document = Jsoup.parse(licenceData);

                    // The partial response wraps the panel markup as the text of the rcdl_pnl
                    // update element, so that text is parsed a second time. The table is matched
                    // on its exact class string, and any change to that string leaves no rows.
                    Elements detailsTable = Jsoup.parse(document.select("update[id=form_rcdl:rcdl_pnl]").text())
                            .select("table[class=table table-responsive table-striped table-condensed table-bordered]");

                    // These are put first, so a table row with the same label overwrites them.
                    valuesMap.put("License No", licenceNo);
                    valuesMap.put("Date Of Birth", dateOfBirth);

                    // Rows of every matched table are read, and each needs at least two td cells
                    // or get(1) throws.
                    Elements licenceDetails = detailsTable.select("tr");

                    for (int x = 0; x < licenceDetails.size(); x++) {
                        // The label is the first cell with colons removed and trimmed, and the
                        // value is the second cell. A later row with the same label overwrites the
                        // earlier one. A failure further on drops the partly filled map, and the
                        // catch reloads the search page.
                        valuesMap.put(licenceDetails.get(x).select("td").get(0).text().replace(":", "").trim(), licenceDetails.get(x).select("td").get(1).text());
                    }

                    // Dashes become slashes first, so "05-03-1990" and "05/03/1990" both parse.
                    // Parsing is lenient by default, so "31/02/1990" rolls over to March rather
                    // than failing, while text in another shape throws.
                    Date birthDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dateOfBirth.replace("-", "/"));

                    DateDiff dateDifference = GoldPriceConfig.dateDifference(birthDate);
                    // Stored as text such as "34 Years, 2 Months AND 5 Days", using the parts
                    // returned by GoldPriceConfig.dateDifference.
                    valuesMap.put("Holder's Age", dateDifference.getYears() + " Years, " + dateDifference.getMonths() + " Months AND " + dateDifference.getDays() + " Days");

                    // The first matching data-table holds validity rows and the second personal
                    // rows, so fewer than two tables makes get(1) throw.
                    Elements dataTables = Jsoup.parse(document.select("update[id=form_rcdl:rcdl_pnl]").text())
                            .select("table[class=table table-responsive table-striped table-condensed table-bordered data-table]");

                    Elements validity = dataTables.get(0).select("tr");

                    // Each row needs three cells and row x becomes key Validity(x+1). For example,
                    // a first row with cells A, B and C gives Validity1 = "A/B/C".
                    for (int x = 0; x < validity.size(); x++) {

                        String nonTransport = validity.get(x).select("td").get(0).text();
                        String tranport = validity.get(x).select("td").get(1).text();
                        String hill = validity.get(x).select("td").get(2).text();

                        valuesMap.put("Validity" + (x + 1), nonTransport + "/" + tranport + "/" + hill);

                    }

                    Elements personalInfo = dataTables.get(1).select("tr");

                    // Each row holds two label/value pairs in four cells. A row "Name: | X |
                    // Status: | Y" adds Name=X and Status=Y.
                    for (int x = 0; x < personalInfo.size(); x = x + 1) {
                        String attr_1 = personalInfo.get(x).select("td").get(0).text().replace(":", "").trim();
                        String value_1 = personalInfo.get(x).select("td").get(1).text();
                        String attr_2 = personalInfo.get(x).select("td").get(2).text().replace(":", "").trim();
                        String value_2 = personalInfo.get(x).select("td").get(3).text();
                        valuesMap.put(attr_1, value_1);
                        valuesMap.put(attr_2, value_2);
                    }

                    Elements vehicleClasses = Jsoup.parse(document.select("update[id=form_rcdl:rcdl_pnl]").text())
                            .select("tbody[class=ui-datatable-data ui-widget-content]").select("tr");
                    value = "";

                    // Second cells are joined with " ,", so rows giving MCWG and LMV produce "MCWG
                    // ,LMV". A blank cell adds nothing and the next value starts without a
                    // separator, and with no rows the key holds "".
                    for (int x = 0; x < vehicleClasses.size(); x = x + 1) {

                        if (value.trim().length() > 0) {
                            value = value + " ," + vehicleClasses.get(x).select("td").get(1).text();
                        } else {
                            value = vehicleClasses.get(x).select("td").get(1).text();
                        }
                    }

                    valuesMap.put("Class Of Vehicle", value);
                }
            }

        } catch (Exception e) {

            // Any failure, such as a malformed page or an unparsable birth date, discards the
            // partial map and asks for a new code through a reload.
            valuesMap = null;
            ((SearchLicenceActivity) activity).waitingForCaptcha = true;
            ((SearchLicenceActivity) activity).loadSearchPage();
        }

        return valuesMap;
    }

    /**
     * Returns "" when no config is loaded or a request throws. Otherwise it returns just the
     * matching phrase when the search reply has one of three known messages, or else the whole
     * reply body.
     */
    private String postLicenceSearch() {
        try {

            if (AppConfig.responseData != null) {

                String url = AppConfig.responseData.getLicence_search_url2();

                String baseUrl = url.split("/rcdlstatus/")[0];
                String host = baseUrl.split("//")[1];

                // Partial AJAX request for the source field; its response is not used
                Connection connection = Jsoup.connect(url).timeout(60 * 1000).ignoreContentType(true);
                Connection.Method method = Connection.Method.POST;
                // Sent as a blur event that executes and renders only sourceName, with the licence
                // number, birth date and source field. It goes out first under the same cookie and
                // view state, and its body is read then dropped.
                connection.method(method)
                        .header("Accept", "*/*")
                        .header("Accept-Encoding", "gzip, deflate, br")
                        .header("Accept-Language", "en-GB,en-US;q=0.9,en;q=0.8")
                        .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                        .header("Cookie", cookie)
                        .header("Faces-Request", "partial/ajax")
                        .header("Host", host)
                        .header("Origin", baseUrl)
                        .referrer(url)
                        .header("Sec-Fetch-Dest", "empty")
                        .header("Sec-Fetch-Mode", "cors")
                        .header("Sec-Fetch-Site", "same-origin")
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
                        .data("form_rcdl", "form_rcdl")
                        .data("form_rcdl:tf_dlNO", licenceNo)
                        .data("form_rcdl:tf_dob_input", dateOfBirth)
                        .data(sourceName, sourceValue)
                        .data("javax.faces.ViewState", viewState)
                        .data("javax.faces.source", sourceName)
                        .data("javax.faces.partial.event", "blur")
                        .data("javax.faces.partial.execute", sourceName)
                        .data("javax.faces.partial.render", sourceName)
                        .data("javax.faces.behavior.event", "blur")
                        .data("CLIENT_BEHAVIOR_RENDERING_MODE", "OBSTRUSIVE")
                        .data("javax.faces.partial.ajax", "true")
                        .execute()
                        .body();

                // Unlike the first request, this one names sourceElementId as the source, executes
                // @all and asks for three panels. One of them, rcdl_pnl, is what
                // fetchLicenceDetails parses. Each request waits up to 60 seconds.
                Connection searchConnection = Jsoup.connect(url)
                        .timeout(60 * 1000).ignoreContentType(true).method(method)
                        .header("Accept", "application/xml, text/xml, */*; q=0.01")
                        .header("Accept-Encoding", "gzip, deflate, br")
                        .header("Accept-Language", "en-GB,en-US;q=0.9,en;q=0.8")
                        .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                        .header("Cookie", cookie)
                        .header("Faces-Request", "partial/ajax")
                        .header("Host", host)
                        .header("Origin", baseUrl)
                        .referrer(url)
                        .header("Sec-Fetch-Dest", "empty")
                        .header("Sec-Fetch-Mode", "cors")
                        .header("Sec-Fetch-Site", "same-origin")
                        .header("X-Requested-With", "XMLHttpRequest")
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
                        .data("javax.faces.partial.ajax", "true")
                        .data("javax.faces.source", sourceElementId)
                        .data("javax.faces.partial.execute", "@all")
                        .data("javax.faces.partial.render", "form_rcdl:pnl_show form_rcdl:pg_show form_rcdl:rcdl_pnl");

                String data = searchConnection.data(sourceElementId, sourceElementId)
                        .data("form_rcdl", "form_rcdl")
                        .data("form_rcdl:tf_dlNO", licenceNo)
                        .data("form_rcdl:tf_dob_input", dateOfBirth)
                        .data(sourceName, sourceValue)
                        .data("javax.faces.ViewState", viewState)
                        .execute()
                        .body();


                // The checks run in this order, so a reply naming a missing code wins over the
                // others. Returning only the phrase keeps the contains checks in
                // fetchLicenceDetails true.
                if (data.contains("Verification code is missing")) {
                    return "Verification code is missing";
                } else if (data.contains("Verification code does not match")) {
                    return "Verification code does not match";
                } else if (data.contains("No DL Details Found")) {
                    return "No DL Details Found";
                } else {
                    return data;
                }
            }

        } catch (Exception ignored) {
        }

        // Reached when AppConfig.responseData is null or a request or URL split threw.
        return "";
    }

}
