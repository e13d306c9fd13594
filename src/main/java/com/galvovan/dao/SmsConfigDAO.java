/*
 * Retrofit interface that fetches an SMS integration setup by id and records a sent SMS by posting
 * the transaction as the request body.
 */
package com.galvovan.dao;

import com.galvovan.models.config.SMSIntegration;
import com.galvovan.models.config.SMSTranx;
import com.galvovan.response.ResponseMessage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsConfigDAO {
	
	@GET("config/get_sms_config.php")
	Call<SMSIntegration> getSMSConfig(@Query("id")String id);
	
	@POST("config/save_send_sms.php")
	Call<ResponseMessage> saveSendSMS(@Body SMSTranx tranx);

}
