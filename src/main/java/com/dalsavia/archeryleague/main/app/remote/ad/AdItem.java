/*
 * Holds an ad setting with an ordered list of AdNetwork entries and chooses among them using
 * stored statistics. appendStats runs first: it disables blocked networks and those whose click
 * count reached their own limit, and it may swap the first two. findNextActiveNetwork then returns
 * the first network still enabled, and unlock re-enables all of them once none remain.
 */
package com.dalsavia.archeryleague.main.app.remote.ad;

import com.dalsavia.archeryleague.main.app.remote.stats.AdStats;

import java.util.List;

public class AdItem {

    private int type;
    private int mode;
    private int network;
    private int limit;
    private boolean block;

    private List<AdNetwork> networks;

    public AdItem(int mode, int network, int limit) {
        this.mode = mode;
        this.network = network;
        this.limit = limit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<AdNetwork> getNetworks() {
        return networks;
    }

    public void setNetworks(List<AdNetwork> networks) {
        this.networks = networks;
    }

    public AdNetwork findNetworkById(int id){
        if(networks==null || networks.size()==0) return null;
        for (AdNetwork adNetwork: networks) {
            if(adNetwork.getId()==id) return adNetwork;
        }
        return null;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void appendStats(AdStats stats){
        if(this.networks == null || this.networks.size()==0 || stats==null) return;

        for (AdNetwork item: this.networks) {
            if(item.isBlocked()) {
                item.setDisabled(true);
                continue;
            }
            AdNetwork.Stats networkStats = stats.findNetworkById(item.getId());
            // The limit compared here is each network's own limit, not this item's limit field. A
            // network without stats is not disabled here and receives null stats.
            if(networkStats!=null && networkStats.getClick()>=item.getLimit())item.setDisabled(true);
            else item.setStats(networkStats);
        }
        // rotate the first two networks every "mode" shows
        if(this.networks.size()>=2 && this.mode>1 && stats.getShow()>0 && stats.getShow()%this.mode==0){
            AdNetwork temp = this.networks.get(0);
            this.networks.set(0,this.networks.get(1));
            this.networks.set(1,temp);
        }
    }

    public AdNetwork findNextActiveNetwork(){
        if(networks==null || networks.size()==0) return null;
        for (AdNetwork adNetwork: networks) {
            if(!adNetwork.isDisabled()) return adNetwork;
        }
        return null;
    }

    /**
     * Clears all flags and returns true only when every network is disabled; if any network is
     * enabled nothing changes. Within this class, this is the only place that re-enables a
     * network.
     */
    public boolean unlock(){
        if(networks==null || networks.size()==0) return false;
        for (AdNetwork adNetwork: networks) {
            if(!adNetwork.isDisabled()) return false;
        }
        for (AdNetwork adNetwork: networks) {
            adNetwork.setDisabled(false);
        }
        return true;
    }


}
