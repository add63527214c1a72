/*
 * Holds the technician and representative data and persists it as one object through
 * PrefsUtils.PrefsGenericObject; save, delete and load each delegate to a new helper. The fields
 * marked SaveProperty(serialize = true) are the ones the helper stores. create fills a new
 * instance through the setters, so the password it receives is kept only in hashed form.
 */
package com.quameto.autoclosing.model.local.vo;

import br.com.calbetor.infra.designpatterns.base.ProjectPref;
import br.com.calbetor.utils.android.androidtools.PrefsUtils;
import br.com.calbetor.utils.android.db.annotations.SaveProperty;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.utils.HashPasswordUtils;

public class UserVO implements ProjectPref<UserVO> {

    @SaveProperty(serialize = true)
    private String mTechnicianName;

    @SaveProperty(serialize = true)
    private String mTechnicianPassword;

    @SaveProperty(serialize = true)
    private String mTechnicianCpf;

    @SaveProperty(serialize = true)
    private Integer mTechnicianId;

    @SaveProperty(serialize = true)
    private String mRepresentativeCnpj;

    @SaveProperty(serialize = true)
    private Integer mRepresentativeId;

    @SaveProperty(serialize = true)
    private String mRepresentativeName;

    @SaveProperty(serialize = true)
    private String mUsername;

    /**
     * Declares Exception because setTechnicianPassword hashes through HashPasswordUtils and any
     * failure there propagates. The other setters only assign.
     */
    public static UserVO create(Integer technicianId, String technicianName,
                                String username, String technicianPassword, String technicianCpf,
                                Integer representativeId, String representativeName, String representativeCnpj) throws Exception {

        UserVO userVO  = new UserVO();
        userVO.setTechnicianId(technicianId);
        userVO.setTechnicianName(technicianName);
        userVO.setUsername(username);
        userVO.setTechnicianPassword(technicianPassword);
        userVO.setTechnicianCpf(technicianCpf);
        userVO.setRepresentativeId(representativeId);
        userVO.setRepresentativeName(representativeName);
        userVO.setRepresentativeCnpj(representativeCnpj);
        return userVO;
    }

    /**
     * Only mTechnicianCpf is checked, so a user with every other field null still counts as valid.
     * The empty UserVO that QuametoApplication caches after a failed load does not count as valid.
     */
    public boolean isValid(){
        return StringUtils.isNotEmpty(mTechnicianCpf);
    }

    @Override
    public UserVO save() {
        // Returns what saveOrUpdateObj returns, which is not necessarily this instance.
        return new PrefsUtils.PrefsGenericObject<UserVO>().saveOrUpdateObj(this);
    }

    @Override
    public boolean delete() {
        return new PrefsUtils.PrefsGenericObject<UserVO>().deleteObj(this);
    }

    @Override
    public UserVO load() {
        // Returns what loadObj returns. QuametoApplication.getUser catches exceptions thrown from
        // here.
        return new PrefsUtils.PrefsGenericObject<UserVO>().loadObj(this);
    }

    public String getTechnicianName() {
        return mTechnicianName;
    }

    public void setTechnicianName(String mTechnicianName) {
        this.mTechnicianName = mTechnicianName;
    }

    /**
     * Returns the stored hash, never the plain text that was passed to the setter.
     */
    public String getTechnicianPassword() {
        return mTechnicianPassword;
    }

    public void setTechnicianPassword(String password) throws Exception{
        // The argument is replaced by its hash before it is stored, so load and
        // getTechnicianPassword both yield the hash. Code that compares passwords must hash its
        // input the same way.
        this.mTechnicianPassword = HashPasswordUtils.calculatePasswordHash(password);
    }

    public String getTechnicianCpf() {
        return mTechnicianCpf;
    }

    public void setTechnicianCpf(String mTechnicianCpf) {
        this.mTechnicianCpf = mTechnicianCpf;
    }

    public Integer getTechnicianId() {
        return mTechnicianId;
    }

    public void setTechnicianId(Integer mTechnicianId) {
        this.mTechnicianId = mTechnicianId;
    }

    public String getRepresentativeCnpj() {
        return mRepresentativeCnpj;
    }

    public void setRepresentativeCnpj(String mRepresentativeCnpj) {
        this.mRepresentativeCnpj = mRepresentativeCnpj;
    }

    public Integer getRepresentativeId() {
        return mRepresentativeId;
    }

    public void setRepresentativeId(Integer mRepresentativeId) {
        this.mRepresentativeId = mRepresentativeId;
    }

    public String getRepresentativeName() {
        return mRepresentativeName;
    }

    public void setRepresentativeName(String mRepresentativeName) {
        this.mRepresentativeName = mRepresentativeName;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

}
