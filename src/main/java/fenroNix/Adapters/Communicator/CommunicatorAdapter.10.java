package fenroNix.Adapters.Communicator;
import fenroNix.Amp.Login.AmpLoginResponse;
import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AmpAccountGroupMap;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Amp.Trade.TradeAccountType;
import fenroNix.Amp.Trade.TradingAccount;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.BinaryOptions.AddRemoveBinaryOptionOrderEventArgs;
import fenroNix.Trading.Collections.CollectionUtils;
import fenroNix.Trading.Collections.IPredicate;
import fenroNix.Trading.Data.PriceUpdate;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.AddRemoveOrderEventArgs;
import fenroNix.Trading.Trade.HedgeMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.SpreadType;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.Tuple;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;

public class CommunicatorAdapter implements IDisposable {

  private java.util.HashMap<Integer, AccountCurrency> accountCurrencyMap = new java.util.HashMap<Integer, AccountCurrency>();

  private GenericEventListener OrderAddedListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event event) {
      AddRemoveOrderEventArgs args = (AddRemoveOrderEventArgs) event;
      CommunicatorAdapter.this.account_OrderAdded(sender, args);
    }
  };

  private GenericEventListener OrderRemovedListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event event) {
      AddRemoveOrderEventArgs args = (AddRemoveOrderEventArgs) event;
      CommunicatorAdapter.this.account_OrderRemoved(sender, args);
    }
  };

  private GenericEventListener BoOrderAddedListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event event) {
      AddRemoveBinaryOptionOrderEventArgs args = (AddRemoveBinaryOptionOrderEventArgs) event;
      CommunicatorAdapter.this.account_BoOrderAdded(sender, args);
    }
  };

  private GenericEventListener BoOrderRemovedListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event event) {
      AddRemoveBinaryOptionOrderEventArgs args = (AddRemoveBinaryOptionOrderEventArgs) event;
      CommunicatorAdapter.this.account_BoOrderRemoved(sender, args);
    }
  };

  private GenericEventListener BoOrderCollectionChangedListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event event) {
      EventArgs args = (EventArgs) event;
      CommunicatorAdapter.this.account_BoOrderCollectionChanged(sender, args);
    }
  };



  private void FillAccounts(AmpLoginResponse _tradeLoginResp) {
    HashMap<Integer, Tuple<Integer, ArrayList<Integer>>> mapAccGroups = new HashMap<Integer, Tuple<Integer, ArrayList<Integer>>>();


    if (_tradeLoginResp.getAccountGroupMaps() != null) {
      for (AmpAccountGroupMap accGroup : _tradeLoginResp.getAccountGroupMaps().values()) {
        try {
          if (accGroup.getAccountId() > 0 && accGroup.getGroupId() > 0) {

            Tuple<Integer, ArrayList<Integer>> mapEntry;

            // Group ids are collected per account id; entries where either id is zero or negative
            // are skipped, and duplicate group ids are added only once.
            if (mapAccGroups.containsKey(accGroup.getAccountId())) {
              mapEntry = mapAccGroups.get(accGroup.getAccountId());
            } else {
              mapEntry = new Tuple<Integer, ArrayList<Integer>>(accGroup.getAccountId(), new ArrayList<Integer>());
              mapAccGroups.put(mapEntry.obj1, mapEntry);
            }


            if (!mapEntry.obj2.contains(accGroup.getGroupId())) {
              mapEntry.obj2.add(accGroup.getGroupId());
            }
          }
        }
        catch (RuntimeException ex) {
          WriteLog(ex, true);
        }
      }
    }


    if (_tradeLoginResp.getAccounts() != null) {


      for (TradingAccount tradeAcc : _tradeLoginResp.getAccounts().values()) {
        try {

          boolean isDealer = IsDealer(tradeAcc.getAccountType());


          // Accounts need a positive id, and non-dealers also need a positive trade group; dealers
          // may have no trade group because their groups come from the map built above.
          if (tradeAcc.getAccountId() > 0 && (tradeAcc.getTradeGroupId() > 0 || isDealer)) {
            ArrayList<AccountGroup> lstGroups = new ArrayList<AccountGroup>();

            AccountGroup tradeGroup = null;

            if (!isDealer) {
              tradeGroup = CreateOrGetAccountGroup(tradeAcc.getTradeGroupId());
              lstGroups.add(tradeGroup);
            } else {
              Tuple<Integer, ArrayList<Integer>> mappe;

              if (mapAccGroups.containsKey(tradeAcc.getAccountId())) {
                mappe = mapAccGroups.get(tradeAcc.getAccountId());
              } else {
                mappe = null;
              }

              if (mappe != null) {
                for (int grId : mappe.obj2) {
                  AccountGroup gr = CreateOrGetAccountGroup(grId);

                  if (!lstGroups.contains(gr)) {
                    lstGroups.add(gr);
                  }
                }

                // A dealer with exactly one mapped group treats it as its trade group, so it gets
                // the single-group limit rules below.
                if (lstGroups.size() == 1) {
                  tradeGroup = lstGroups.get(0);
                }
              } else { // dealer account does not have group.
                //add dummy group
                tradeGroup = CreateOrGetAccountGroup(0);
                // Group 0 keeps the group list non-empty, which the Collections.max calls below
                // rely on; with an empty list they would throw.
                lstGroups.add(tradeGroup);
              }
            }

            Account tAcc = CreateAccount(tradeAcc.getAccountId(), lstGroups.toArray(new AccountGroup[0]));
            tAcc.setAccountName(tradeAcc.getName());
            tAcc.setEnabled(tradeAcc.getEnabled());
            tAcc.setIsSimulation(tradeAcc.getIsSimulationAccount());
            tAcc.setEmailId(tradeAcc.getEmailId());
            tAcc.setHedgeMode(EnumHelper.GetEnum(tradeAcc.getHedgeModeId(), HedgeMode.class));
            tAcc.setTradeRouteId(tradeAcc.getRouteInterfaceId());

            if (tradeGroup != null) {

              // With a single group, the account's limit is the larger of its own value and the
              // group's. The account value is cast to short first, so a value above 32767 wraps
              // before the comparison.
              tAcc.setInstrumentLimit((short) Math.max((short) tradeAcc.getInstrumentLimit(), tradeGroup.getInstrumentLimit()));
              tAcc.setWatchlistItemLimit((short) Math.max((short) tradeAcc.getWatchListItemLimit(), tradeGroup.getWatchlistItemLimit()));
            }
            else
            {

              // Several groups with no single trade group: each limit is taken from whichever
              // group has the highest value, and the account limit is the larger of that and its
              // own value.
              AccountGroup maxInstGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getInstrumentLimit(), o2.getInstrumentLimit());
                }
              });



              AccountGroup maxWlGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getWatchlistItemLimit(), o2.getWatchlistItemLimit());
                }
              });



              tAcc.setInstrumentLimit((short) Math.max((short) tradeAcc.getInstrumentLimit(), maxInstGr.getInstrumentLimit()));
              tAcc.setWatchlistItemLimit((short) Math.max((short) tradeAcc.getWatchListItemLimit(), maxWlGr.getWatchlistItemLimit()));
            }

            tAcc.setCollateralSecurity(tradeAcc.getCollateralSecurity());
            tAcc.setLeverage(tradeAcc.getLeverageOnPositions());
            tAcc.setBalance(tradeAcc.getBalance());
            tAcc.setUsedMargin(tradeAcc.getUsedMargin());
            tAcc.setAvailableMargin(tradeAcc.getAvailableMargin());
            tAcc.setUnRealisedPl(tradeAcc.getUnrealisedPL());
            tAcc.setEquity(tradeAcc.getEquity());
            tAcc.setStorage(tradeAcc.getStorage());
            tAcc.setExecutionMode(tradeAcc.getAutoExecutionMode());
            tAcc.setAccountType(tradeAcc.getAccountType());
            tAcc.setAccess(EnumHelper.GetEnum(tradeAcc.getAccountAccessTypeId(), AccountAccessType.class));
            tAcc.setPrimaryAccountHolderUserId(tradeAcc.getPrimaryAccountHolderUserid());
            tAcc.setAgentAccountId(tradeAcc.getAccountId());
            tAcc.setHighlightColor(tradeAcc.getHighlightColor());


            EnumSet<AvailableOrderType> ordType;
            ordType = tAcc.getAvailableOrderTypes();
            // The account's own order-type set is emptied and refilled rather than replaced, so it
            // ends up holding exactly the login response's types for this account.
            ordType.clear();
            for (AvailableOrderType eum : tradeAcc.getAvailableOrderTypes()) {
              ordType.add(eum);
            }

            tAcc.setTradingStatus(tradeAcc.getTradingStatus());
            tAcc.setAccountSettings1(tradeAcc.getAccountSettings1());
            if (tAcc
                    .getTradingStatus() == AccountTradingStatus.Closed) {
              // A closed account stops here: it keeps the basic fields set above but gets no
              // listeners, no group flags or symbols, and is never added to the accounts
              // collection or to any group.
              continue; // no need to process other group values
            }

            tAcc.setAccountSettings2(tradeAcc.getAccountSettings2());
            tAcc.setOneSideMargin(tradeAcc.getOneSideMargin());

            // Each listener is removed before it is added so that running this again for an
            // account that already exists does not register it twice and fire its handler twice
            // per event.
            tAcc.removeOrderAdded(OrderAddedListener, Account.OrderAdded);
            tAcc.addOrderAdded(OrderAddedListener, Account.OrderAdded);

            tAcc.removeOrderRemoved(OrderRemovedListener, Account.OrderRemoved);
            tAcc.addOrderRemoved(OrderRemovedListener, Account.OrderRemoved);

            tAcc.setCurrencyId(tradeAcc.getCurrencyId());
            // Looking up an unknown currency id in the map yields null for the account currency.
            if (accountCurrencyMap != null) {
              tAcc.setAccountCurrency(accountCurrencyMap.get(tAcc.getCurrencyId()));
            }

            tAcc.removeBoOrderAdded(BoOrderAddedListener, Account.BoOrderAdded);
            tAcc.addBoOrderAdded(BoOrderAddedListener, Account.BoOrderAdded);

            tAcc.removeBoOrderRemoved(BoOrderRemovedListener, Account.BoOrderRemoved);
            tAcc.addBoOrderRemoved(BoOrderRemovedListener, Account.BoOrderRemoved);

            tAcc.removeBoOrderCollectionChanged(BoOrderCollectionChangedListener, Account.BoOrderCollectionChanged);
            tAcc.addBoOrderCollectionChanged(BoOrderCollectionChangedListener, Account.BoOrderCollectionChanged);





            if (!isDealer) {
              tAcc.setChatEnabled(tradeGroup.getIsChatEnabled());
              tAcc.setMailEnabled(tradeGroup.getIsMailEnabled());
              tAcc.setExpertAdvisorEnabled(tradeGroup.getIsEAEnabled());
              tAcc.setNewsEnabled(tradeGroup.getIsNewsEnabled());
              tAcc.setTrailingStopEnabled(tradeGroup.getIsTrailingStopEnabled());

              tAcc.setMarginCallLevel(tradeGroup.getMarginCallLevel());
              tAcc.setStopOutLevel(tradeGroup.getStopOutLevel());

              tAcc.setMaxOrderQuantity(tradeGroup.getMaxOrderQty());
              tAcc.setOrderQuantityStep(tradeGroup.getOrderQtyStep());

              tAcc.setReportHistoryDaysLimit(tradeGroup.getReportHistoryDaysLimit());

              tAcc.setTradingEnabled(tradeGroup.getTradingEnabled());

              for (SymbolSetting symSetting : tradeGroup.getGroupSettings().values()) {
                // Only symbols with a non-empty item code, and whose setting belongs to this
                // account's own group, are copied; symbols already held under that code are kept.
                if (symSetting != null && symSetting.getSymbol() != null &&
                        !DotNetToJavaStringHelper.isNullOrEmpty(symSetting.getSymbol().getItemCode())
                        && tAcc.getGroup() ==
                        symSetting.getGroup()) {
                  if (!tAcc.getSymbols().Contains(symSetting.getSymbol().getItemCode())) {
                    tAcc.getSymbols().Add(symSetting.getSymbol().getItemCode(), symSetting.getSymbol());
                  }
                }
              }

              getAccountsCollection().Add(tAcc.getAccountId(), tAcc);
              tradeGroup.getAccounts().Add(tAcc.getAccountId(), tAcc);
            }
            else
            {

              // Despite the "all" in some names, each dealer flag uses Any, so a feature is
              // enabled when at least one of the dealer's groups enables it.
              boolean allChat = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsChatEnabled();
                         }
                       });

              boolean allMail = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsMailEnabled();
                         }
                       });

              boolean canEa = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsEAEnabled();
                         }
                       });

              boolean allNews = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsNewsEnabled();
                         }
                       });

              boolean canTrailStop = CollectionUtils.Any(lstGroups, new IPredicate<AccountGroup>() {
                         @Override
                         public boolean IsMatch(AccountGroup obj) {
                           return obj.getIsTrailingStopEnabled();
                         }
                       });



              // For dealers every numeric limit is the maximum across all their groups, each
              // picked separately, so margin call, stop out, quantity, step and report days may
              // come from different groups.
              AccountGroup maxMCGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getMarginCallLevel(), o2.getMarginCallLevel());
                }
              });



              AccountGroup maxSOGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getStopOutLevel(), o2.getStopOutLevel());
                }
              });



              AccountGroup maxQtyGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getMaxOrderQty(), o2.getMaxOrderQty());
                }
              });



              AccountGroup maxStepGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getOrderQtyStep(), o2.getOrderQtyStep());
                }
              });



              AccountGroup maxReportGr = Collections.max(lstGroups, new Comparator<AccountGroup>() {
                @Override
                public int compare(AccountGroup o1, AccountGroup o2) {
                  return Double.compare(o1.getReportHistoryDaysLimit(), o2.getReportHistoryDaysLimit());
                }
              });




              tAcc.setChatEnabled(allChat);
              tAcc.setMailEnabled(allMail);
              tAcc.setExpertAdvisorEnabled(canEa);
              tAcc.setNewsEnabled(allNews);
              tAcc.setTrailingStopEnabled(canTrailStop);

              tAcc.setMarginCallLevel(maxMCGr.getMarginCallLevel());
              tAcc.setStopOutLevel(maxSOGr.getStopOutLevel());

              tAcc.setMaxOrderQuantity(maxQtyGr.getMaxOrderQty());
              tAcc.setOrderQuantityStep(maxStepGr.getOrderQtyStep());

              tAcc.setReportHistoryDaysLimit(maxReportGr.getReportHistoryDaysLimit());

              // Dealer accounts are always trading-enabled, whatever their groups say.
              tAcc.setTradingEnabled(true);


              getAccountsCollection().Add(tAcc.getAccountId(), tAcc);

              // A dealer is registered in every group it maps to, while a non-dealer is registered
              // only in its single trade group.
              for (AccountGroup grp : lstGroups) {
                grp.getAccounts().Add(tAcc.getAccountId(), tAcc);
              }

            }



          }
        }
        catch (RuntimeException ex) {
          WriteLog(ex, true);
        }
      }
    }



  }




  /**
   * Dealer, SuperDealer, ChiefDealer and Admin all count as dealers; they take their settings from
   * all mapped groups instead of a single trade group.
   */
  protected final boolean IsDealer(final TradeAccountType accountType) {
    return (accountType == TradeAccountType.Dealer || accountType == TradeAccountType.SuperDealer || accountType ==
            TradeAccountType.ChiefDealer || accountType == TradeAccountType.Admin);
  }



  /** 
    Sets symbols spread, only when all accounts of given symbol set for it,
    symbol must have common bid ask spread/spread type else no spread is applied
   */
  protected void SetAllSymbolsSpread() {

    Symbol[] symbols = GetSymbols();
    if (symbols != null) {
      for (Symbol skey : symbols) {
        for (IAccount acc : getAccounts()) {
          if (!IsDealer(acc.getAccountType())) {
            if (acc.getGroup() != null) {
              SymbolSetting symSetting = GetSymbolSetting(skey.getId(), acc.getGroupId());
              if (symSetting != null && symSetting.getSpreadType().HasSpread()) {
                // The first account with a spread sets the symbol's spread. If a later account
                // differs in type, bid or ask, the spread is reset to zero with NoSpread, and it
                // stays that way for the rest of the loop because HasSpread then fails.
                if (skey.getSpreadType() == SpreadType.UnKnown) {
                  skey.setBidSpread(symSetting.getBidSpread());
                  skey.setAskSpread(symSetting.getAskSpread());
                  skey.setSpreadType(symSetting.getSpreadType());
                } else if (
                skey.getSpreadType() != symSetting.getSpreadType() ||
                        skey.getBidSpread() != symSetting.getBidSpread() || skey.getAskSpread() != symSetting.getAskSpread()) {
                  skey.setBidSpread(0);
                  skey.setAskSpread(0);
                  skey.setSpreadType(SpreadType.NoSpread);
                }
              }
            }
          }
        }



        // Prices are sent through ApplySpread and copied back, so the symbol's stored prices
        // include the spread. PreviousClose is read from the update even though the update was
        // never given one.
        if (skey.getSpreadType().HasSpread()) {

          PriceUpdate update = new PriceUpdate();

          update.setItemCode(skey.getItemCode());
          update.setAsk(skey.getAsk());
          update.setBid(skey.getBid());
          update.setDotPosition(skey.getDotPosition());
          update.setHigh(skey.getHigh());
          update.setLast(skey.getLast());
          update.setLow(skey.getLow());
          update.setOpen(skey.getOpen());
          update.setTime(skey.getTime());

          skey.ApplySpread(update);

          skey.setBid(update.getBid());
          skey.setAsk(update.getAsk());
          skey.setLast(update.getLast());
          skey.setHigh(update.getHigh());
          skey.setLow(update.getLow());
          skey.setOpen(update.getOpen());
          skey.setPreviousClose(update.getPreviousClose());
        }
      }
    }



  }



}
