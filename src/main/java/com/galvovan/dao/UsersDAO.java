/*
 * Retrofit interface for users and company details: creating MilkUsers and AppUsers, logging in,
 * checking whether an email or mobile number is already taken, and reading a company's details and
 * app user list by c_id.
 */
package com.galvovan.dao;

import com.galvovan.models.AppUsers;
import com.galvovan.models.CompanyName;
import com.galvovan.models.MilkUsers;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UsersDAO {

	@POST("users/create_new_users.php")
	Call<MilkUsers> createNewUsers(@Body MilkUsers user);
	
	@POST("users/new_app_users.php")
	Call<AppUsers> createNewAppusers(@Body AppUsers appUser);
	
	/**
	 * The credentials travel as form fields in the POST body, not in the URL query.
	 */
	@FormUrlEncoded
	@POST("users/get_user_login.php")
	Call<MilkUsers> userLogin(@Field("user_name")String user_name, @Field("pass_word")String pass_word);
	
	/**
	 * App users sign in with mob_no in place of the user_name used above.
	 */
	@FormUrlEncoded
	@POST("users/get_app_user_login.php")
	Call<AppUsers> userAppUserLogin(@Field("mob_no")String mob_no, @Field("pass_word")String pass_word);
	
	@GET("users/check_user_email_exist.php/{email}")
	Call<MilkUsers> checkUserEmailID(@Query("email")String email);

	@GET("users/check_mobile_no_exist.php/{mobile}")
	Call<MilkUsers> checkUserMobileNo(@Query("mobile")String mobile);
	

	@GET("users/get_company_detail_by_id.php")
	Call<CompanyName> getCompanyDetailByCID(@Query("c_id")String c_id);
	
	@GET("users/get_app_users_list.php")
	Call<List<AppUsers>> getAppUsersListByCID(@Query("c_id")String c_id);
}
