/*
 * Holds update, lock and control settings and derives yes/no answers from them. The update and
 * lock checks compare integers against 22, the alert check throttles a flag with a timestamp and a
 * frequency, and the control check matches a string against one value or a list. State lives in
 * plain fields, so callers run checkIsTimeForAlertUpdate before isAlertUpdate if the time window
 * should count.
 */
package com.dalsavia.archeryleague.main.app.remote.active;

import java.util.List;

public class AppDev {

    private int update;
    /**
     * Default window in milliseconds, since it is added to a System.currentTimeMillis value;
     * 7200000 ms is two hours.
     */
    private long updateFrequency = 7200000L;
    private long lastAlert;
    private int applock;
    private String applockAction;
    private String applockMessage;
    private String applockLink;
    private boolean mat;
    private List<Integer> active;
    private String control;
    private List<String> controls;
    private boolean timeForAlert;

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public long getUpdateFrequency() {
        return updateFrequency;
    }

    public void setUpdateFrequency(long updateFrequency) {
        this.updateFrequency = updateFrequency;
        // A zero frequency falls back to the default, so this setter never leaves the window at
        // zero; negative values are stored unchanged.
        if(updateFrequency==0) this.updateFrequency=7200000L;
    }

    public long getLastAlert() {
        return lastAlert;
    }

    public void setLastAlert(long lastAlert) {
        this.lastAlert = lastAlert;
    }

    public int getApplock() {
        return applock;
    }

    public void setApplock(int applock) {
        this.applock = applock;
    }

    public String getApplockAction() {
        return applockAction;
    }

    public void setApplockAction(String applockAction) {
        this.applockAction = applockAction;
    }

    public String getApplockMessage() {
        return applockMessage;
    }

    public void setApplockMessage(String applockMessage) {
        this.applockMessage = applockMessage;
    }

    public boolean isUpdate() {
        // Strict comparison: 23 gives true, 22 gives false.
        return this.update>22;
    }

    public boolean isTimeForAlert() {
        return timeForAlert;
    }

    public void setTimeForAlert(boolean timeForAlert) {
        this.timeForAlert = timeForAlert;
    }

    /**
     * Sets the flag and records now once the window has passed since lastAlert; with lastAlert at
     * 0 the first call sets it. It never clears the flag, so the flag stays true until
     * setTimeForAlert(false).
     */
    public boolean checkIsTimeForAlertUpdate(){
        long now = System.currentTimeMillis();
        if(lastAlert+updateFrequency<now){
            lastAlert=now;
            timeForAlert=true;
        }
        return isTimeForAlert();
    }

    public boolean isAlertUpdate(){
        return isUpdate() && isTimeForAlert();
    }

    public String getApplockLink() {
        return applockLink;
    }

    public void setApplockLink(String applockLink) {
        this.applockLink = applockLink;
    }

    public boolean isMat() {
        return mat;
    }

    public void setMat(boolean mat) {
        this.mat = mat;
    }

    public List<Integer> getActive() {
        return active;
    }

    public void setActive(List<Integer> active) {
        this.active = active;
    }

    public boolean hasActive(){
        return active != null && active.size()>0;
    }

    public boolean isApplock() {
        // A non-empty active list takes precedence over applock: the result is true unless the
        // list contains 22. Otherwise an applock of 22 or more gives true.
        if(hasActive()) return !this.active.contains(22);
        return applock>=22;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public List<String> getControls() {
        return controls;
    }

    public void setControls(List<String> controls) {
        this.controls = controls;
    }

    public boolean hasControls(){
        return controls != null && controls.size()>0;
    }


    public boolean isControl(String testControl) {
        if(testControl==null) return false;
        // A non-empty single control takes precedence over the list and gives true when
        // testControl differs from it; otherwise true comes only from the list, when testControl
        // contains any entry as a substring.
        if(this.control!=null && !this.control.isEmpty()) return !this.control.equals(testControl);
        if(hasControls())  {
            for (String mContorl: controls) {
                if(testControl.contains(mContorl)) return true;
            }
        }
        return false;
    }

}
