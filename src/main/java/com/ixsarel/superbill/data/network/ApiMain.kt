/*
 * Declares the cabinet server's endpoints as a Retrofit interface, and NetworkService turns it
 * into a working client. Each relative path is resolved against the shared base URL. Every method
 * is a POST, and all but a few send form-encoded fields, with "a" carrying the account in most
 * account-level calls. Suspend methods get the body parsed by Gson into ResponseWrapper of a model
 * type, so an HTTP error status reaches the caller as an exception from Retrofit rather than as a
 * returned value. The api_main paths handle sign-in, registration and recovery, and the
 * api_main_legal_reg paths pair with the Legal models.
 */
package com.ixsarel.superbill.data.network

import com.ixsarel.superbill.data.ResponseWrapper
import com.ixsarel.superbill.data.model.AddInfo
import com.ixsarel.superbill.data.model.AppealsAddInfo
import com.ixsarel.superbill.data.model.AppealsList
import com.ixsarel.superbill.data.model.ArchiveAccrualsAndPayments
import com.ixsarel.superbill.data.model.ArchiveTransmitReadings
import com.ixsarel.superbill.data.model.Disconnects
import com.ixsarel.superbill.data.model.GeneralInformation
import com.ixsarel.superbill.data.model.LastPhotoMeterReadings
import com.ixsarel.superbill.data.model.LegalAccruals
import com.ixsarel.superbill.data.model.LegalDisconnectionsForDebts
import com.ixsarel.superbill.data.model.LegalPersonalInformation
import com.ixsarel.superbill.data.model.LegalShortList
import com.ixsarel.superbill.data.model.OutageSchedule
import com.ixsarel.superbill.data.model.PayUrl
import com.ixsarel.superbill.data.model.PaymentInfo
import com.ixsarel.superbill.data.model.PobutDisconnectionsForDebts
import com.ixsarel.superbill.data.model.ProcessingPayment
import com.ixsarel.superbill.data.model.ShortList
import com.ixsarel.superbill.data.model.TransmitReadingsInfo
import com.ixsarel.superbill.data.model.TyPokazu
import com.ixsarel.superbill.data.model.Universal

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ApiMain {
    /**
     * The code, the password and its repeat go out as four separate form fields, and nothing here
     * checks that the two passwords match.
     */
    @POST("api_main/active_telefone_code_api.json")
    @FormUrlEncoded
    suspend fun activationOrRecovery(
        @Field("login_name") login: String, @Field("code_act_name") code: String,
        @Field("pass_name") password: String, @Field("pass_name_2") password_repeat: String
    ): ResponseWrapper<Universal>


    @POST("api_main/login_api.json")
    @FormUrlEncoded
    suspend fun login(
        @Field("login_name") login: String, @Field("pass_name") password: String
    ): ResponseWrapper<Universal>


    /**
     * Uses the same endpoint and fields as login, but returns an unstarted Call that does nothing
     * until the caller executes or enqueues it, so it can be used outside a coroutine.
     */
    @POST("api_main/login_api.json")
    @FormUrlEncoded
    fun loginCall(
        @Field("login_name") login: String, @Field("pass_name") password: String
    ): Call<ResponseWrapper<Universal>>


    /**
     * Each map entry becomes one form field, and Retrofit throws if a key or value is null.
     */
    @POST("api_main/registr_api.json")
    @FormUrlEncoded
    suspend fun registration(
        @FieldMap parameters: Map<String, String>
    ): ResponseWrapper<Universal>


    @POST("api_main/request_active_code_api.json")
    @FormUrlEncoded
    suspend fun recoveryRequest(
        @Field("login_name") login: String
    ): ResponseWrapper<Universal>


    /**
     * Returns the raw Response instead of a parsed wrapper, so a non-2xx status does not throw and
     * the caller must check isSuccessful itself; the body is read as Unit and dropped.
     */
    @POST("api_main_reg/add_new_mobile_token_api.json")
    @FormUrlEncoded
    suspend fun sendToken(
        @Field("email_name") login: String, @Field("mobile_token") token: String
    ): Response<Unit>


    @POST("api_main_reg/show_last_foto_pobut_pokazu_api.json")
    @FormUrlEncoded
    suspend fun getArchiveUploadsPhotos(
        @Field("eic") eic: String
    ): ResponseWrapper<LastPhotoMeterReadings>


    /**
     * The year is sent as a string, so formatting it is up to the caller.
     */
    @POST("api_main_reg/send_for_razrah_pokazu_api.json")
    @FormUrlEncoded
    suspend fun getArchiveTransmittedReadings(
        @Field("a") account: String, @Field("year_pokazu") year: String
    ): ResponseWrapper<ArchiveTransmitReadings>


    @POST("api_main_reg/pay_nach_pobut_api.json")
    @FormUrlEncoded
    suspend fun getAccrualsAndPayments(
        @Field("a") account: String, @Field("year") year: String
    ): ResponseWrapper<ArchiveAccrualsAndPayments>


    /**
     * Posts to the same endpoint as getDetailInfo but parses the reply as ProcessingPayment; Gson
     * skips JSON keys the model does not declare, so the two methods can read different parts of
     * one reply.
     */
    @POST("api_main_reg/all_details_ls_api.json")
    @FormUrlEncoded
    suspend fun getProcessingPayment(
        @Field("a") account: String
    ): ResponseWrapper<ProcessingPayment>


    @POST("api_main_reg/check_borg_info_user_api.json")
    @FormUrlEncoded
    suspend fun getPaymentInfo(
        @Field("a") account: String
    ): ResponseWrapper<PaymentInfo>


    @POST("api_main_reg/check_before_insert_api.json")
    @FormUrlEncoded
    suspend fun getTransmitReadingsData(
        @Field("a") account: String
    ): ResponseWrapper<TransmitReadingsInfo>


    /**
     * The readings form is assembled by the caller, and its keys are sent exactly as given.
     */
    @POST("api_main_reg/insert_pokasu_pobut_api.json")
    @FormUrlEncoded
    suspend fun sendTransmitReadingsData(
        @FieldMap map: Map<String, String>
    ): ResponseWrapper<Universal>


    @POST("api_main_reg/get_disconnections_warnperson_borg_api.json")
    @FormUrlEncoded
    suspend fun getListDisconnectionsForDebts(
        @Field("a") account: String
    ): ResponseWrapper<PobutDisconnectionsForDebts>


    @POST("api_main_reg/check_user_disconnections_warnperson_borg_api.json")
    @FormUrlEncoded
    suspend fun sendReadDisconnectionForDebtsWarningStatus(
        @Field("a") account: String
    ): ResponseWrapper<Universal>


    @POST("api_main_reg/show_disconnections_all_api.json")
    @FormUrlEncoded
    suspend fun getAllDisconnects(
        @Field("a") account: String, @Field("type_user") type_user: String
    ): ResponseWrapper<Disconnects>


    @POST("api_main/get_user_disconnections_image_api.json")
    @FormUrlEncoded
    suspend fun getOutageSchedule(
        @FieldMap map: Map<String, String>
    ): ResponseWrapper<OutageSchedule>


    @POST("api_main_reg/form_region_add_ls_api.json")
    suspend fun getRegions(): ResponseWrapper<AddInfo>


    @POST("api_main_reg/short_list_ls_api.json")
    suspend fun getShortList(): ResponseWrapper<ShortList>


    @POST("api_main_reg/add_new_ls_cab_reg_api.json")
    @FormUrlEncoded
    suspend fun add(
        @FieldMap parameters: Map<String, String>
    ): ResponseWrapper<Universal>

    @POST("api_main_reg/delete_ls_api.json")
    @FormUrlEncoded
    suspend fun delete(
        @Field("a") account: String
    ): ResponseWrapper<Universal>


    @POST("api_main_reg/all_details_ls_api.json")
    @FormUrlEncoded
    suspend fun getDetailInfo(
        @Field("a") account: String
    ): ResponseWrapper<GeneralInformation>


    /**
     * Unlike sendReadDisconnectionForDebtsWarningStatus, which sends the account, this sends only
     * a warning id.
     */
    @POST("api_main_legal_reg/contract_update_warning_post_data_api.json")
    @FormUrlEncoded
    suspend fun sendReadDisconnectionForDebtsWarningStatusLegal(
        @Field("warning_id") warningId: String
    ): ResponseWrapper<Universal>


    @POST("api_main_legal_reg/main_info_legal_ls_api.json")
    @FormUrlEncoded
    suspend fun getLegalFullInfo(
        @Field("a") account: String
    ): ResponseWrapper<LegalPersonalInformation>


    @POST("api_main_legal_reg/_.json")
    @FormUrlEncoded
    suspend fun getDisconnectionsForDebtsByOSR(
        @Field("a") account: String
    ): ResponseWrapper<LegalDisconnectionsForDebts>

    @POST("api_main_legal_reg/show_warning_disconnections_post_data_api.json")
    @FormUrlEncoded
    suspend fun getDisconnectionsForDebtsByProvider(
        @Field("a") account: String
    ): ResponseWrapper<LegalDisconnectionsForDebts>


    /**
     * Like getShortList, sends no parameters, so the server can only pick the list from the
     * request itself, such as its cookies.
     */
    @POST("api_main_legal_reg/short_list_legal_ls_api.json")
    suspend fun getLegalList(): ResponseWrapper<LegalShortList>


    @POST("api_main_legal_reg/show_payment_history_data_enera_api.json")
    @FormUrlEncoded
    suspend fun getLegalAccrualsHistoryList(
        @Field("a") account: String
    ): ResponseWrapper<LegalAccruals>

    @POST("api_main_reg/save_request_all_api.json")
    @FormUrlEncoded
    suspend fun sendAppeal(
        @FieldMap map: Map<String, String>
    ): ResponseWrapper<Universal>

    @POST("api_main_reg/show_all_request_api.json")
    @FormUrlEncoded
    suspend fun getAppeals(
        @Field("a") account: String
    ): ResponseWrapper<AppealsList>

    @POST("api_main_reg/request_questions_all_api.json")
    @FormUrlEncoded
    suspend fun getAppealsTypes(
        @Field("mobile_app") mobile_app: String
    ): ResponseWrapper<AppealsAddInfo>

    @POST("api_main_reg/upload_foto_pobut_pokazu_api.json")
    @Multipart
    suspend fun sendPhotos(
        @Part("a") account: RequestBody,
        @Part("zones") zones: RequestBody,
        @Part files_z1: MultipartBody.Part,
        @Part files_z2: MultipartBody.Part? = null,
        @Part files_z3: MultipartBody.Part? = null,
    ): ResponseWrapper<Universal>


    @POST
    @FormUrlEncoded
    suspend fun sendUserDataToEpremiyaApi(
        @Url url: String, @Field("a") account: String
    ): ResponseWrapper<Universal>


    /**
     * Both the account and the borg value travel as plain strings, so any number formatting is
     * done by the caller.
     */
    @POST("api_main_reg/easy_pay_borg_api.json")
    @FormUrlEncoded
    suspend fun getPayUrl(
        @Field("a") account: String, @Field("borg") borg: String
    ): ResponseWrapper<PayUrl>


    @POST("api_main_reg/create_auto_pay_url_user_api.json")
    @FormUrlEncoded
    suspend fun createAutoPayment(
        @Field("a") account: String, @Field("day_auto_pay") day: String
    ): ResponseWrapper<PayUrl>


    @POST("api_main_reg/delete_auto_pay_token_user_api.json")
    @FormUrlEncoded
    suspend fun deleteAutoPayment(
        @Field("a") account: String
    ): ResponseWrapper<Universal>


    /**
     * The map's entries and the separate a field are appended into one form; if the map also holds
     * an "a" key, that field appears twice in the body.
     */
    @POST("api_main_reg/save_user_settings_api.json")
    @FormUrlEncoded
    suspend fun sendSettingsNotification(
        @FieldMap map: Map<String, String>, @Field("a") account: String
    ): ResponseWrapper<Universal>


    @POST("api_main_legal_reg/show_ty_pokazy_osr_legal_api.json")
    @FormUrlEncoded
    suspend fun getTy(
        @Field("a") account: String
    ): ResponseWrapper<TyPokazu>


    @POST("api_main_legal_reg/send_pokazy_legal_api.json")
    @FormUrlEncoded
    suspend fun sendLegalInsertData(
        @Field("a") account: String,
        @Field("data_main") data_main: String,
    ): ResponseWrapper<Universal>


    /**
     * The what field tells the server which step the call is for; its allowed values are set by
     * the caller.
     */
    @POST("api_main_legal_reg/check_code_activation_api.json")
    @FormUrlEncoded
    suspend fun sendCodeLegalAccountActivation(
        @Field("a") account: String, @Field("what") what: String
    ): ResponseWrapper<Universal>


    /**
     * A null pdf_id is omitted from the form rather than sent as empty, so the server then
     * receives only a.
     */
    @POST("api_main_reg/update_pdf_temp_api.json")
    @FormUrlEncoded
    suspend fun pdfIsChecked(
        @Field("a") account: String,
        @Field("pdf_id") pdf_id: String?,
    ): ResponseWrapper<Universal>

}
