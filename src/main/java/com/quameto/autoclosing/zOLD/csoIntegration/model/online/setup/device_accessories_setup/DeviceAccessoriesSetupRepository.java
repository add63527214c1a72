/*
 * Fetches the device accessory configuration for DeviceAccessoriesSetupCommand, from mock data or
 * from the REST service. strategyType reports the source to use, and fromMock and fromWS turn a
 * DeviceAccessoriesSetupBody into a DeviceAccessoriesSetupPayload. The command calls the inherited
 * executeStrategy. When the web call yields no response or a non-success status, fromWS throws
 * rather than returning null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseRepository;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.retrofit.BaseRetrofitRequest;

import retrofit2.Response;

class DeviceAccessoriesSetupRepository extends BaseRepository<DeviceAccessoriesSetupBody, DeviceAccessoriesSetupPayload> {

    DeviceAccessoriesSetupRepository(ProjectActivity activity, int rscErrorMessage, ITaskResult<DeviceAccessoriesSetupPayload> iTaskResult) {
        super(activity, rscErrorMessage, iTaskResult);
    }

    @Override
    protected int strategyType() {
        // Uses the same MockUtils check as the command, so the chosen runner and the chosen source
        // always agree. It returns 2 when mock mode is on and 4 otherwise.
        if(MockUtils.INSTANCE.isMockEnable(this.activity)) {
            return 2;
        }

        return 4;
    }

    @Override
    protected DeviceAccessoriesSetupPayload fromMock(DeviceAccessoriesSetupBody body) throws Exception {
        // Holds the calling thread for 250 ms before the mock payload is parsed from its JSON.
        Thread.sleep(250);
        return mockParse(DeviceAccessoriesSetupPayload.class);
    }

    @Override
    protected DeviceAccessoriesSetupPayload fromWS(DeviceAccessoriesSetupBody body) throws Exception {
        Response<DeviceAccessoriesSetupPayload> response;

        // Failures while building or executing the call, such as a network error, are logged and
        // turned into a null response. This makes them surface below as one AutoClosingException
        // with the configured message.
        try {
            response = BaseRetrofitRequest.getRestRetrofitWithToken(this.activity)
                    .executeConfigDeviceAccessories(
                            MethodVersionUtils.getMethodVersion(this.activity, "{version}/fechamentosordensservicos/buscarConfiguracoesDispositivoAcessorio"),
                            body.getMasterDeviceModelId(),
                            body.getDeviceAccessoryModelId(),
                            body.getInstallationLocationId()
                    ).execute();
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
            response = null;
        }

        // Thrown as ERROR_HAVE_NO_BODY_RESPONSE. For example, rscErrorMessage 0 falls back to the
        // device_accessory_setup_error string.
        if(response == null){
            throw new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
                this.activity.getStringFromId(this.rscErrorMessage != 0 ?
                        this.rscErrorMessage : R.string.device_accessory_setup_error));
        }

        // isSuccessful covers statuses 200 to 299. For example, a 401 or 500 goes to
        // responseHandle, and the exception it returns is thrown here.
        if(!response.isSuccessful()){
            throw this.responseHandle(response);
        }

        // The body can be null even on success, and the command's onComplete then raises an error
        // with the caller's message.
        return response.body();
    }
}
