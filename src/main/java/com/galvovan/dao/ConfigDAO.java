/*
 * Retrofit interface for company configuration endpoints, covering general ledger config and milk
 * config. Create and update calls send the object as the request body through the converter set on
 * the Retrofit instance, and reads pass c_id, plus user_id on some calls, as query parameters.
 */
package com.galvovan.dao;

import com.galvovan.models.config.Configurations;
import com.galvovan.models.config.LedgerConfig;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConfigDAO {
	
	@POST("config/general_config.php")
	Call<LedgerConfig> createCompanyGeneralConfCall(@Body LedgerConfig config);
	
	@POST("config/milk_config.php")
	Call<Configurations> createCompanyMilkConfCall(@Body Configurations conf);
	
	@GET("config/get_ledger_config_by_c_id.php/{c_id}")
	Call<LedgerConfig> getGeneralConfig(@Query("c_id")String c_id);
	
	/**
	 * Overload of the call above that adds user_id and calls a different script.
	 */
	@GET("config/getgeneral_config.php/{c_id}/{user_id}")
	Call<LedgerConfig> getGeneralConfig(@Query("c_id")String c_id, @Query("user_id")String user_id);
	
	@GET("config/get_milk_config.php/{c_id}/{user_id}")
	Call<Configurations> getMilkConfig(@Query("c_id")String c_id, @Query("user_id")String user_id);
	
	@POST("config/update_milk_config.php")
	Call<Configurations> updateMilkConfig(@Body Configurations conf);

}
