/*
 * Builds and sends the app's server requests. Each request method fills a String-to-String HashMap
 * of parameters and stores it in a new RequestData. Alongside it go the HTTP method code, a URL
 * made from base_url plus a service path string, the current listener and a service number. The
 * RequestData goes to RequestHandler.sendWebserviceRequest with the stored Context.
 * setResponseListener must run before a request method, because each request copies the listener
 * when it is built; results come back through ResponseListener tagged with the service number.
 */
package com.lormelia.bioethicsethakul.network;

import android.content.Context;

import com.lormelia.bioethicsethakul.R;
import com.utilitylayer.validation.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

public class Webservice {

    /**
     * Most values are shared by two names; for example, LOGIN_USER and INSERT_ORDERS are both 2,
     * while REGISTER_USER (1) and HOME (13) stand alone. A listener comparing service numbers
     * cannot tell a pair apart, and a switch may use only one name of each pair as a case label,
     * because duplicate case constants don't compile.
     */
    public static final int REGISTER_USER = 1,
            LOGIN_USER = 2,
            RESET_PASSWORD = 3,
            GET_WINES = 3,
            INSERT_ORDERS = 2,
            CONSUMER_INSERT_GUEST = 4,
            CATEGORIES_LIST = 4,
            CHECK_IF_FB_USER_EXISTS = 5,
            CITY_LIST = 5,
            REGISTER_FB_USER = 6,
            UPDATE_PROFILE = 6,
            OFFERS_LIST = 7,
            GET_RESTAURANT_OFFERS_LOAD_MORE = 7,
            CONSUMER_UPDATE = 8,
            SOCIAL_LOGIN = 8,
            STORES_LIST = 9,
            CONSUMER_GET = 9,
            GET_CONSUMER_ORDERS = 10,
            OFFERS_DETAIL = 10,
            GET_CONSUMER_ORDER_ITEMS = 11,
            FAVORITE = 11,
            GET_UPDATED_USER_MODEL = 12,
            GUEST_SIGN = 12,
            HOME = 13;

    /**
     * Copied into each RequestData at build time; requests built while it is null carry a null
     * listener.
     */
    ResponseListener responseListener;
    /**
     * Used to read the URL string resources and handed on with each request.
     */
    Context context;

    public Webservice(Context context) {
        this.context = context;
    }

    /**
     * Affects only requests built after this call.
     */
    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Always sends all nine keys as a POST; a null argument becomes a null map value, which
     * HashMap permits.
     */
    public void registerUser(String emailID, String password, String fullName, String mobileNumber, String extension, String userType, String anonymousName, String aboutMe, String designation) {
        Map<String, String> params = new HashMap<>();
        params.put("EmailID", emailID);
        params.put("Password", password);
        params.put("FullName", fullName);
        params.put("MobileNumber", mobileNumber);
        params.put("Extension", extension);
        params.put("UserType", userType);
        params.put("AnnonymusName", anonymousName);
        params.put("AboutMe", aboutMe);
        params.put("Designation", designation);

        RequestData requestData = new RequestData();
        requestData.method = RequestData.POST;
        requestData.params = params;
        requestData.responseListener = responseListener;
        // The URL is base_url followed directly by the service path, so any separator has to be
        // part of one of the two strings.
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_register);
        requestData.serviceType = REGISTER_USER;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }


    /**
     * Sends the two credentials as the parameters of a GET request tagged LOGIN_USER.
     */
    public void loginUser(String emailID, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("EmailID", emailID);
        params.put("Password", password);

        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_login);
        requestData.serviceType = LOGIN_USER;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Only the email is sent; the reply comes back tagged RESET_PASSWORD, which equals GET_WINES.
     */
    public void forgetPassword(String emailID) {
        Map<String, String> params = new HashMap<>();
        params.put("EmailID", emailID);
        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_forget_password);
        requestData.serviceType = RESET_PASSWORD;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Posts a social sign-in with provider type, account id, profile fields, token and device
     * data, tagged SOCIAL_LOGIN, which shares 8 with CONSUMER_UPDATE.
     */
    public void socialLogin(String socialType, String userId, String deviceId, String deviceToken, String id, String name, String email, String picture, String authUniqueId) {
        Map<String, String> params = new HashMap<>();
        params.put("social", socialType);
        // userId is always present: an empty id is sent as an empty string rather than left out,
        // unlike the optional keys in updateProfile.
        if (!ValidationUtils.testEmpty(userId)) {
            params.put("userId", userId);
        } else {
            params.put("userId", "");
        }
        params.put("Id", id);
        params.put("name", name);
        params.put("email", email);
        params.put("displayPicture", picture);
        params.put("accessToken", authUniqueId);
        // deviceType is fixed to "0" here and in signInGuest and updateProfile.
        params.put("deviceType", "0");
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);

        // HashMap iteration order is unspecified, so the printed lines can come in any order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // the access token is masked in the output
            String value = "accessToken".equals(entry.getKey()) ? "***" : entry.getValue();
            System.out.println(entry.getKey() + ", " + value);
        }

        RequestData requestData = new RequestData();
        requestData.method = RequestData.POST;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_social_login);
        requestData.serviceType = SOCIAL_LOGIN;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Posts a guest sign-in tagged GUEST_SIGN, which equals GET_UPDATED_USER_MODEL.
     */
    public void signInGuest(String deviceId, String deviceToken) {
        Map<String, String> params = new HashMap<>();
        // Country and city are always sent empty; only the device identifiers vary.
        params.put("userCountry", "");
        params.put("userCity", "");
        params.put("deviceType", "0");
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            System.out.println(entry.getKey() + ", " + entry.getValue());
        }

        RequestData requestData = new RequestData();
        requestData.method = RequestData.POST;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_guest);
        requestData.serviceType = GUEST_SIGN;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Posts profile changes tagged UPDATE_PROFILE, the same value 6 as REGISTER_FB_USER.
     */
    public void updateProfile(String userId, String userFullName, String userDob, String userGender, String userCountry, String userCity, String deviceId, String deviceToken, String oldPassword, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Optional fields are left out of the map when empty, while userId and the device fields
        // are always sent. Example: userFullName "" and userCity "X" give a map with userCity but
        // no userFullName key.
        if (!ValidationUtils.testEmpty(userFullName)) {
            params.put("userFullName", userFullName);
        }
        if (!ValidationUtils.testEmpty(userDob)) {
            params.put("userDob", userDob);
        }
        if (!ValidationUtils.testEmpty(userGender)) {
            params.put("userGender", userGender);
        }

        if (!ValidationUtils.testEmpty(userCountry)) {
            params.put("userCountry", userCountry);
        }

        if (!ValidationUtils.testEmpty(userCity)) {
            params.put("userCity", userCity);
        }
        params.put("deviceType", "0");
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);

        // Both password keys follow the same rule, so an update without a password change sends
        // neither.
        if (!ValidationUtils.testEmpty(oldPassword)) {
            params.put("oldPassword", oldPassword);
        }
        if (!ValidationUtils.testEmpty(newPassword)) {
            params.put("newPassword", newPassword);
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // passwords are masked in the output
            String value = entry.getKey().endsWith("Password") ? "***" : entry.getValue();
            System.out.println(entry.getKey() + ", " + value);
        }

        RequestData requestData = new RequestData();
        requestData.method = RequestData.POST;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_update_profile);
        requestData.serviceType = UPDATE_PROFILE;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * CATEGORIES_LIST shares the value 4 with CONSUMER_INSERT_GUEST.
     */
    public void getCategories(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_categories_list);
        requestData.serviceType = CATEGORIES_LIST;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Requests the home data tagged HOME, the only constant with 13.
     */
    public void getHome(String cityId) {
        Map<String, String> params = new HashMap<>();
        // With an empty cityId, the request goes out with an empty parameter map.
        if (!ValidationUtils.testEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_home);
        requestData.serviceType = HOME;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }



    /**
     * Filters are added only when non-empty, and restaurantId goes under the key storeId; limit
     * and Page are always added. Example: getOffers("", "", "5", "", "", "10", "1") sends
     * categoryId=5, limit=10 and Page=1.
     */
    public void getOffers(String userId, String restaurantId, String categoryId, String cityId, String favorites, String limit, String pageNo) {
        Map<String, String> params = new HashMap<>();
        if (!ValidationUtils.testEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!ValidationUtils.testEmpty(restaurantId)) {
            params.put("storeId", restaurantId);
        }
        if (!ValidationUtils.testEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }

        if (!ValidationUtils.testEmpty(cityId)) {
            params.put("cityId", cityId);
        }

        if (!ValidationUtils.testEmpty(favorites)) {
            params.put("favoritesRequired", favorites);
        }

        params.put("limit", limit);
        params.put("Page", pageNo);
        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_offers_list);
        requestData.serviceType = OFFERS_LIST;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Uses the same offers endpoint and service number as getOffers, with showOnlyFavourite set to
     * yes and no limit or Page, so a listener sees both as OFFERS_LIST.
     */
    public void getFavoriteOffer(String userID) {
        Map<String, String> params = new HashMap<>();
        if (!ValidationUtils.testEmpty(userID)) {
            params.put("userId", userID);
        } else {
            params.put("userId", "");
        }

        params.put("showOnlyFavourite", "yes");
        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_offers_list);
        requestData.serviceType = OFFERS_LIST;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * The offer id is sent as given, with no empty check.
     */
    public void getOfferDetail(String offerId) {
        Map<String, String> params = new HashMap<>();
        params.put("offerId", offerId);
        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_offer_detail);
        requestData.serviceType = OFFERS_DETAIL;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

    /**
     * Posts the user and offer pair; the reply is tagged FAVORITE, which equals
     * GET_CONSUMER_ORDER_ITEMS.
     */
    public void setFavorite(String userId, String offerId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("offerId", offerId);

        RequestData requestData = new RequestData();
        requestData.method = RequestData.POST;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_favorite);
        requestData.serviceType = FAVORITE;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }



    /**
     * Sends an empty parameter map; the reply is tagged CITY_LIST, the same number as
     * CHECK_IF_FB_USER_EXISTS.
     */
    public void getCities() {
        Map<String, String> params = new HashMap<>();
        RequestData requestData = new RequestData();
        requestData.method = RequestData.GET;
        requestData.params = params;
        requestData.responseListener = responseListener;
        requestData.url = context.getResources().getString(R.string.base_url) + context.getResources().getString(R.string.service_city_list);
        requestData.serviceType = CITY_LIST;
        RequestHandler.sendWebserviceRequest(requestData, context);
    }

}
