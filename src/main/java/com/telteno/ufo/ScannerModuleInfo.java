/*
 * Parcelable holder for a single module name. writeToParcel and the private Parcel constructor
 * move only name, so a new field must be added to both in the same position.
 */
package com.telteno.ufo;

import android.os.Parcel;
import android.os.Parcelable;

public class ScannerModuleInfo implements Parcelable {
	
	public String name;
	
	@Override
	public int describeContents() {
		return 0;
		}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeString(name);
		}
	
	public static final Creator<ScannerModuleInfo> CREATOR = new Creator<ScannerModuleInfo>() {

		@Override
		public ScannerModuleInfo createFromParcel(Parcel p) {
			return new ScannerModuleInfo(p);
			}

		@Override
		public ScannerModuleInfo[] newArray(int size) {
			return new ScannerModuleInfo[size];
			}
		
		};
		
	/**
	 * Leaves name null.
	 */
	protected ScannerModuleInfo() {
		}

	private ScannerModuleInfo(Parcel p) {
		name = p.readString();
		}

	public ScannerModuleInfo(String name) {
		this.name = name;
		}
	}
