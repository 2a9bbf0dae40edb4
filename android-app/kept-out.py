#!/usr/bin/env python3
"""Keeps the build's list of files kept out (`sources.excluded` in android-app/pom.xml) current.
It compiles a copy of this checkout in ../build/NAME (beside the checkout), so several people can
build at once; android-libs must have been built (mvn -B install) in the checkout first.

usage: android-app/kept-out.py NAME [--from-empty] [--rounds N] [--include PATH ...] [--write-pom]
  Copies the checkout (without .git and target) to ../build/NAME, then compiles android-app.
  --from-empty : start with an empty excluded list (try every file); otherwise start from the
                 pom's list, minus any --include paths (paths relative to src/main/java).
  Each round excludes the files with compile errors and compiles again, until it succeeds.
  Writes: ../build/NAME/excluded.txt  (the converged list)
          ../build/NAME/round0.log     (mvn output of the first round: each file's own errors)
          ../build/NAME/errors0.tsv    (file <TAB> line <TAB> error, first round)
  Prints per round: number of files with errors and of excluded files.
  --write-pom : at the end, write the converged list into the checkout's android-app/pom.xml
"""
import os, re, subprocess, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = sys.argv[1:]
name = args[0]
from_empty = "--from-empty" in args
write_pom = "--write-pom" in args
rounds = int(args[args.index("--rounds") + 1]) if "--rounds" in args else 30
includes = []
if "--include" in args:
    for a in args[args.index("--include") + 1:]:
        if a.startswith("--"): break
        includes.append(a.strip())
dest = os.path.join(os.path.dirname(ROOT), "build", name)
os.makedirs(dest, exist_ok=True)
subprocess.run(["rsync", "-a", "--delete", "--exclude", ".git", "--exclude", "target", "--exclude", "excluded.txt",
                "--exclude", "round0.log", "--exclude", "errors0.tsv", ROOT + "/", dest + "/"], check=True)
os.makedirs(f"{dest}/android-libs", exist_ok=True)
if not os.path.exists(f"{dest}/android-libs/target"):
    os.symlink(f"{ROOT}/android-libs/target", f"{dest}/android-libs/target")
POM = f"{dest}/android-app/pom.xml"
def read(pom):
    p = open(pom).read()
    m = re.search(r"<sources.excluded>\n(.*?)    </sources.excluded>", p, re.S)
    return p, [l.strip() for l in m.group(1).splitlines() if l.strip()]
def write(pom, p, files):
    body = "".join(f"{f}\n" for f in sorted(set(files)))
    p = re.sub(r"<sources.excluded>\n.*?    </sources.excluded>", lambda m: "<sources.excluded>\n" + body + "    </sources.excluded>", p, flags=re.S)
    open(pom, "w").write(p)
p, files = read(POM)
if from_empty:
    files = []
else:
    inc = set()
    for i in includes:
        inc |= {f for f in files if f == i or f.startswith(i.rstrip("/") + "/")}
    files = [f for f in files if f not in inc]
write(POM, p, files)
for i in range(rounds):
    r = subprocess.run(f"cd {dest} && mvn -B -o -q -pl android-app compile", shell=True, capture_output=True, text=True)
    out = r.stdout + r.stderr
    errs = re.findall(r"\[ERROR\] file://[^ ]*?/included-src/([^:]+):(\d+):\d+ (.*)", out)
    errs += re.findall(r"\[ERROR\] /[^ ]*?/included-src/([^:]+\.java):\[(\d+),\d+\] (.*)", out)
    if i == 0:
        open(f"{dest}/round0.log", "w").write(out)
        open(f"{dest}/errors0.tsv", "w").write("".join(f"{f}\t{l}\t{e}\n" for f, l, e in errs))
    bad = {f for f, _, _ in errs}
    p, files = read(POM)
    print(f"round {i}: errors in {len(bad)} files; excluded {len(files)}", flush=True)
    if not bad:
        ok = r.returncode == 0
        print("BUILD SUCCESS" if ok else "FAILED without file errors:\n" + "\n".join(l for l in out.splitlines() if "ERROR" in l)[:3000], flush=True)
        break
    write(POM, p, files + list(bad))
p, files = read(POM)
open(f"{dest}/excluded.txt", "w").write("".join(f + "\n" for f in files))
total = sum(len(fs) for _, _, fs in os.walk(f"{dest}/src/main/java"))
print(f"in the build: {total - len(files)} of {total} files under src/main/java; excluded {len(files)}")
if write_pom:
    mp, _ = read(f"{ROOT}/android-app/pom.xml")
    write(f"{ROOT}/android-app/pom.xml", mp, files)
    print("wrote the list into android-app/pom.xml")
